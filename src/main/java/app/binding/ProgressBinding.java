/*
 * Binds a progress overlay to a MainViewModel's loading and message LiveData. The view model
 * setter and the LiveData change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then shows the root layout only while loading is true, and puts the message into
 * messageView. Loading is observed through local slot 0 and message through slot 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.com.maxis.registration.BR;
import my.com.maxis.registration.R;

import com.selmezo.registration.main.MainViewModel;

public class ProgressBinding extends ProgressTextBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Only the progress bar is mapped by id, into slot 2; mapBindings fills slots 0 and 1 with the
    // root and the message view.
    viewsWithIds.put(R.id.progressBar, 2);
  }
  // views
  private final RelativeLayout rootLayout;

  // dirty flags: 0x1 loading, 0x2 message, 0x4 viewModel, 0x8 invalidate all
  private long dirtyFlags = -1;
  public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one for each LiveData slot registered in executeBindings.
    super(bindingComponent, root, 2
      , (android.widget.ProgressBar) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 2 is the only one accepted here; any other id returns false.
      if (2 == variableId) {
        setViewModel((MainViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each LiveData callback reacts only to BR._all and sets its own bit; other field ids return
   * false and cause no rebind.
   */
  private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessage(androidx.lifecycle.LiveData<java.lang.String> Message, int fieldId) {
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
    // Flags are read and cleared atomically, so changes that arrive during this pass are kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
    java.lang.Boolean viewModelLoadingValue = null;
    java.lang.String viewModelMessageValue = null;
    int loadingJavaLangObjectNullViewGONEViewVISIBLE = 0;
    com.selmezo.registration.main.MainViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd is loading, view model and invalidate-all; 0xe is message, view model and
        // invalidate-all. For example, a message update sets only 0x2, and 0x2 & 0xd is 0, so
        // visibility is left alone while the text is re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // LiveData observation through this slot needs a lifecycle owner on the binding.
                // Passing null when there is no view model removes the old observer.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData hides the whole overlay with GONE.
                loadingJavaLangObjectNullViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMessageValue = viewModelMessage.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        this.rootLayout.setVisibility(loadingJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageValue);
    }
  }
}
