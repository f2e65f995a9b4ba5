/*
 * Binds the ID-scan screen's layout to a ScanIdViewModel. The view model's click and radio-change
 * handlers are wrapped in reusable listener objects, and its important-tips field is shown in the
 * title as HTML. setViewModel, invalidateAll and changes to observed fields set dirty bits and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views they touch. The included header and progress layouts are child bindings: invalidation,
 * pending checks and the lifecycle owner are passed on to them, and their bindings run at the end
 * of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.BR;
import my.com.maxis.registration.R;

import com.selmezo.registration.ui.scanid.ScanIdViewModel;

public class FibreScanIdBinding extends app.binding.AbstractFibreScanIdBinding  {

  /**
   * The 11 binding slots are filled from the view tree: the root (slot 0) includes progress_view
   * into slot 6, the content layout (slot 1) includes the header into slot 5, and the views with
   * ids take slots 7 to 10.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    includedLayouts.setIncludes(0, new String[] {"progress_view"}, new int[] {6}, new int[] {R.layout.progress_view});
    includedLayouts.setIncludes(1, new String[] {"include_fibre_registration_intro_header"}, new int[] {5}, new int[] {R.layout.include_fibre_registration_intro_header});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imageView1, 7);
    viewsWithIds.put(R.id.radio_mykad, 8);
    viewsWithIds.put(R.id.radio_passport, 9);
    viewsWithIds.put(R.id.radio_mykas, 10);
  }
  // views
  private final IndicatorBinding introHeader;
  private final TextView titleText;
  private final LinearLayout contentLayout;
  private final RelativeLayout rootLayout;
  public static class ScanIdClickListener implements android.view.View.OnClickListener{
    private ScanIdViewModel value;
    /**
     * Stores the view model but returns null when it is null, so a view is then given no listener
     * at all; that is why onClick can call value without a null check.
     */
    public ScanIdClickListener withViewModel(ScanIdViewModel value) {
            this.value = value;
      return (value == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
    }
}
;
public static class ScanIdRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener{
    private ScanIdViewModel value;
    public ScanIdRadioListener withViewModel(ScanIdViewModel value) {
            this.value = value;
      return (value == null) ? null : this;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCheckedChange(arg0, arg1); 
    }
}
;

  private ScanIdRadioListener mViewModelOnCheckedChangeRadioGroupRadioGroupIntInte;
  private ScanIdClickListener mViewModelOnClickAndroidViewViewAndroidSeme;
  // dirty flags: 0x1 progressView, 0x2 title text, 0x4 viewModel, 0x8 invalidate all
  private long dirtyFlags = -1;
  public FibreScanIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the 11-slot array that the private constructor
    // casts into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
  }
  private FibreScanIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed-field slots, matching ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (ProgressTextBinding) bindings[6]
      , (android.widget.RadioGroup) bindings[3]
      , (android.widget.RadioButton) bindings[8]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[9]
      );
    // The layout's binding tags only served to map views into slots and are cleared once mapping
    // is done.
    this.submitButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.introHeader = (IndicatorBinding) bindings[5];
    setContainedBinding(this.introHeader);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.radioGroup.setTag(null);
    // Attaches this binding to the root view so the binding can be found again from it.
    setRootTag(root);
    // Starts the first full bind, since no dirty bit has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x8, which lies in both masks 0xe and 0xc, so the next
        // pass redoes the listeners, the view model hand-off and the title.
        dirtyFlags = 0x8L;
    }
    introHeader.invalidateAll();
    progressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked first; otherwise the answer comes from the two child bindings.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (introHeader.hasPendingBindings()) {
        return true;
    }
    if (progressView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included layouts observe with the same owner as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    introHeader.setLifecycleOwner(lifecycleOwner);
    progressView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 1 is accepted; for any other id false is returned, so the caller learns
      // the layout has no such variable.
      if (1 == variableId) {
        setViewModel((ScanIdViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ScanIdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks of executeBindings, so a new view model refreshes the listeners,
      // the children and the title.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the progress binding and id 1 the title field registered in executeBindings;
    // returning true makes the base class schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeProgress((ProgressTextBinding) object, fieldId);
        case 1 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(ProgressTextBinding Progress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
    // Only BR._all marks the title dirty, and this is the id an ObservableField reports when its
    // value is set.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change made during the pass sets fresh bits for
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> titleTextField = null;
    java.lang.String titleTextValue = null;
    com.selmezo.registration.ui.scanid.ScanIdViewModel viewModel = mViewModel;
    android.widget.RadioGroup.OnCheckedChangeListener viewModelOnCheckedChangeRadioGroupAndroidWidgetRadioGrou = null;
    android.widget.Button.OnClickListener viewModelOnClickAndroidViewView = null;

    // A change that touches only 0x1 fails this test, so nothing of this screen is rebuilt; only
    // the children run. For example, 0x2 passes here but fails 0xc, so just the title is read
    // again.
    if ((dirtyFlags & 0xeL) != 0) {

        if ((dirtyFlags & 0xcL) != 0) {

            // A single listener object per kind is created lazily and pointed at the current view
            // model, not rebuilt on each pass.
            if (viewModel != null) {
                // read viewModel::onCheckedChange
                viewModelOnCheckedChangeRadioGroupAndroidWidgetRadioGrou = (((mViewModelOnCheckedChangeRadioGroupRadioGroupIntInte == null) ? (mViewModelOnCheckedChangeRadioGroupRadioGroupIntInte = new ScanIdRadioListener()) : mViewModelOnCheckedChangeRadioGroupRadioGroupIntInte).withViewModel(viewModel));
            }

            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewView = (((mViewModelOnClickAndroidViewViewAndroidSeme == null) ? (mViewModelOnClickAndroidViewViewAndroidSeme = new ScanIdClickListener()) : mViewModelOnClickAndroidViewViewAndroidSeme).withViewModel(viewModel));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getImportantTips()
                    titleTextField = viewModel.getImportantTips();
                }
                // Runs even when the field is null, so observation moves to the new field, or
                // stops, whenever the view model changes.
                updateRegistration(1, titleTextField);


                if (titleTextField != null) {
                    // read viewModel.getImportantTips().get()
                    titleTextValue = titleTextField.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

        this.submitButton.setOnClickListener(viewModelOnClickAndroidViewView);
        this.introHeader.setItem(viewModel);
        this.progressView.setViewModel(viewModel);
        // A null inverse listener means the checked radio button is not written back to the view
        // model; the only link is the change callback.
        androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, viewModelOnCheckedChangeRadioGroupAndroidWidgetRadioGrou, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        ViewExtensionsKt.setHtmlText(this.titleText, titleTextValue);
    }
    executeBindingsOn(introHeader);
    executeBindingsOn(progressView);
  }
}
