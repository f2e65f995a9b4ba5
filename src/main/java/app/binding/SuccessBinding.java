/*
 * Binds the registration result screen to a RegistrationSuccessViewModel. The boolean field from
 * getVisible chooses both the icon (alert or check) and a string resource for the message text.
 * The fields from getMessageLabel and getTipsLabel are shown as HTML in the header and subtitle
 * views, and the submit button calls onBackClick. Changes to any of the three observable fields or
 * to the view model set bits in dirtyFlags; executeBindings reads and clears them under the lock
 * and applies only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.BR;
import my.com.maxis.registration.R;

import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;

public class SuccessBinding extends app.binding.AbstractSuccessBinding  {

  /**
   * Both tables are null because this layout has no includes and no views mapped by id alone.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  private final TextView subtitleText;
  /**
   * withViewModel returns null for a null model, which leaves the button without a listener. The
   * instance is cached in the field below and re-pointed on each rebind.
   */
  public static class SuccessClickListener implements android.view.View.OnClickListener{
    private RegistrationSuccessViewModel value;
    public SuccessClickListener withViewModel(RegistrationSuccessViewModel value) {
            this.value = value;
      return (value == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
    }
}
;

  private SuccessClickListener mViewModelOnBackClickAndroidViewViewAndroidSeme;
  // dirty flags: 0x1 verification required, 0x2 header text, 0x4 subtitle text, 0x8 viewModel, 0x10 invalidate all
  private long dirtyFlags = -1;
  public SuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots: 0 root, 1 icon, 2 message text, 3 header text, 4 subtitle, 5 submit button. The 3 is
    // the number of observable field slots.
    super(bindingComponent, root, 3
      , (android.widget.Button) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.submitButton.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.headerText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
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
      // Variable id 1 is the only one accepted; other ids return false.
      if (1 == variableId) {
        setViewModel((RegistrationSuccessViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x8 is part of every mask in executeBindings, so a new view model re-reads all three
   * fields and rewires the button.
   */
  public void setViewModel(@Nullable RegistrationSuccessViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVerificationRequired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVerificationRequired(androidx.databinding.ObservableField<java.lang.Boolean> VerificationRequired, int fieldId) {
    // Each field callback reacts only to a whole-object change (BR._all) and sets its own bit; any
    // other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderText(androidx.databinding.ObservableField<java.lang.String> HeaderText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so bits set during this pass are kept for the
    // next rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> verificationRequiredField = null;
    java.lang.Boolean verificationRequiredValue = null;
    com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> headerTextField = null;
    java.lang.String headerTextValue = null;
    android.graphics.drawable.Drawable iconImageAndroidDrawableDrawableIconImageS = null;
    java.lang.String subtitleTextValue = null;
    android.widget.Button.OnClickListener viewModelOnBackClickAndroidViewView = null;
    java.lang.String messageTexte1 = null;
    androidx.databinding.ObservableField<java.lang.String> subtitleTextField = null;
    boolean verificationRequired = false;

    // 0x19 is the getVisible field, view model and invalidate-all; 0x1a and 0x1c swap in the
    // header and subtitle bits; 0x18 is only view model and invalidate-all. For example, a header
    // change sets 0x2, so only the 0x1a blocks run and only headerText is updated.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getVerificationRequired()
                    verificationRequiredField = viewModel.getVisible();
                }
                // Slot 0 follows the current field and drops its observer when the view model or
                // field is null.
                updateRegistration(0, verificationRequiredField);


                if (verificationRequiredField != null) {
                    // read viewModel.getVerificationRequired().get()
                    verificationRequiredValue = verificationRequiredField.get();
                }


                // A null field or value unboxes to false, which selects the check icon and the
                // success message string.
                verificationRequired = androidx.databinding.ViewDataBinding.safeUnbox(verificationRequiredValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(verificationRequired) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // verification required shows the alert icon, otherwise the check icon
                iconImageAndroidDrawableDrawableIconImageS = (verificationRequired) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(iconImage, R.drawable.ic_alert)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(iconImage, R.drawable.ic_check));


                // verification required shows the verification label, otherwise the success message
                messageTexte1 = (verificationRequired) ? (messageText.getResources().getString(R.string.registration_verification_required_header_label)) : (messageText.getResources().getString(R.string.registration_maxis_success_message));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderText()
                    headerTextField = viewModel.getMessageLabel();
                }
                updateRegistration(1, headerTextField);


                if (headerTextField != null) {
                    // read viewModel.getHeaderText().get()
                    headerTextValue = headerTextField.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitleText()
                    subtitleTextField = viewModel.getTipsLabel();
                }
                // Slot 2 is re-registered against the current tips-label field, or cleared when
                // there is none.
                updateRegistration(2, subtitleTextField);


                if (subtitleTextField != null) {
                    // read viewModel.getSubtitleText().get()
                    subtitleTextValue = subtitleTextField.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // Without a view model no listener is built, so the apply step below clears the
                // button's click listener.
                if (viewModel != null) {
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewView = (((mViewModelOnBackClickAndroidViewViewAndroidSeme == null) ? (mViewModelOnBackClickAndroidViewViewAndroidSeme = new SuccessClickListener()) : mViewModelOnBackClickAndroidViewViewAndroidSeme).withViewModel(viewModel));
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1cL) != 0) {

        ViewExtensionsKt.setHtmlText(this.subtitleText, subtitleTextValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.submitButton.setOnClickListener(viewModelOnBackClickAndroidViewView);
    }
    // Icon and message are applied together because both are derived from the same boolean under
    // mask 0x19.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageAndroidDrawableDrawableIconImageS);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTexte1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        ViewExtensionsKt.setHtmlText(this.headerText, headerTextValue);
    }
  }
}
