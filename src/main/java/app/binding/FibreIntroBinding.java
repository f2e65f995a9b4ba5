/*
 * Binds the fibre intro screen to an IntroViewModel. Setting the view model or a change to its
 * observed message field sets bits in dirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object lock, then refreshes only the affected views: the
 * HTML title text, the continue-button click listener and the model handed to the included header.
 * The header include is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.BR;
import my.com.maxis.registration.R;

import com.selmezo.registration.ui.intro.IntroViewModel;

public class FibreIntroBinding extends IntroButtonBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    // Six slots are filled by mapBindings. The header include nested in the layout at slot 1 lands
    // in slot 4, and the tnc_message view is mapped to slot 5 by id.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, new String[] {"include_fibre_registration_intro_header"}, new int[] {4}, new int[] {R.layout.include_fibre_registration_intro_header});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tnc_message, 5);
  }
  // views
  private final IndicatorBinding includedHeader;
  private final RelativeLayout rootLayout;
  /**
   * Forwards a click to onContinueClick. withViewModel returns null for a null model, so no
   * listener is installed in that case. A single instance is cached below and re-pointed on each
   * rebind.
   */
  public static class IntroClickListener implements android.view.View.OnClickListener{
    private IntroViewModel value;
    public IntroClickListener withViewModel(IntroViewModel value) {
            this.value = value;
      return (value == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
            this.value.onContinueClick(arg0); 
    }
}
;

  private IntroClickListener clickListenerOnContinueClickAndroidViewViewAndroidSe;
  // dirty flags: 0x1 title text, 0x2 viewModel, 0x4 invalidate all
  private long dirtyFlags = -1;
  public FibreIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  private FibreIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of local observable fields, which matches the single slot 0 used for the
    // message field.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[5]
      );
    this.actionButton.setTag(null);
    this.titleView.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.includedHeader = (IndicatorBinding) bindings[4];
    setContainedBinding(this.includedHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 1 is the only one accepted; any other id returns false to tell the caller
      // nothing was set.
      if (1 == variableId) {
        setViewModel((IntroViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable IntroViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) marks the title dirty; any other field id is ignored and
   * returns false.
   */
  private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so bits set by another thread during this
    // pass wait for the next rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> titleTextField = null;
    java.lang.String titleTextValue = null;
    com.selmezo.registration.ui.intro.IntroViewModel viewModel = this.viewModel;
    android.widget.Button.OnClickListener viewModelOnContinueClickAndroidViewView = null;

    // Mask 0x7 covers title, view model and invalidate-all, while 0x6 leaves out the title. A
    // title change alone sets 0x1, and 0x1 & 0x6 is 0, so only the text is refreshed.
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    titleTextField = viewModel.getMessage();
                }
                // Re-registering slot 0 moves the observer to the current message field, or drops
                // it when there is none. Later changes then arrive in onFieldChange.
                updateRegistration(0, titleTextField);


                if (titleTextField != null) {
                    // read viewModel.getMessage().get()
                    titleTextValue = titleTextField.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onContinueClick
                    viewModelOnContinueClickAndroidViewView = (((clickListenerOnContinueClickAndroidViewViewAndroidSe == null) ? (clickListenerOnContinueClickAndroidViewViewAndroidSe = new IntroClickListener()) : clickListenerOnContinueClickAndroidViewViewAndroidSe).withViewModel(viewModel));
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        this.actionButton.setOnClickListener(viewModelOnContinueClickAndroidViewView);
        this.includedHeader.setItem(viewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ViewExtensionsKt.setHtmlText(this.titleView, titleTextValue);
    }
    // Runs the header's pending bindings now, so it shows the model passed to setItem above in
    // this same pass.
    executeBindingsOn(includedHeader);
  }
}
