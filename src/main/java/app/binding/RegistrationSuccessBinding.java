/*
 * Binds the registration result screen to a RegistrationSuccessViewModel. Three observables are
 * registered as local fields: the visible flag as 0, the message label as 1 and the tips label as
 * 2; their changes set bits 1, 2 and 4 through onFieldChange. executeBindings reads and clears the
 * bits, chooses an icon and header string from the flag, reads both labels, and attaches two click
 * listeners that forward to the view model. With no includes, there is no child binding to pass
 * lifecycle, invalidation or binding on to.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewExtensionsKt;
import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;
import my.com.maxis.registration.R;

public class RegistrationSuccessBinding extends RegistrationSuccessBindingBase {
    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private SuccessPrimaryClickListener primaryClickHandler;
    private SuccessSecondaryClickListener secondaryClickHandler;
    // 1: visible, 2: title, 4: body, 8: view model, 16: full rebind
    private long dirtyFlags = -1L;
    private final TextView bodyText;
    private final LinearLayout rootLayout;
    private final Button secondaryButton;

    public RegistrationSuccessBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots are mapped, indexes 0 to 6, and all of them are cast in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private RegistrationSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes slot 6 as actionButton, 1 as iconImage, 3 as titleText and 2 as
        // messageText; the remaining slots 0, 4 and 5 are kept here.
        super(bindingComponent, view, 3, (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        actionButton.setTag(null);
        iconImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        bodyText = (TextView) bindings[4];
        bodyText.setTag(null);
        secondaryButton = (Button) bindings[5];
        secondaryButton.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        setRootTag(view);
        // Sets only the full-rebind bit and requests the first pass, so every view is filled once.
        invalidateAll();
    }

    private boolean onChangeBody(ObservableField<String> observableField, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVerified(ObservableField<Boolean> observableField, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public void setViewModel(RegistrationSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object obj) {
        if (1 == id) {
            setViewModel((RegistrationSuccessViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVerified((ObservableField) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeBody((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable icon;
        String message;
        String title;
        String body;
        SuccessPrimaryClickListener primaryClickListener;
        SuccessSecondaryClickListener secondaryClickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegistrationSuccessViewModel viewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            // 25 is the full-rebind, view model and visible bits; the icon and the header string
            // both depend only on the visible flag.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<Boolean> visible;
                if (viewModel != null) {
                    visible = viewModel.getVisible();
                } else {
                    visible = null;
                }
                updateRegistration(0, visible);
                // safeUnbox turns a null Boolean into false, so with no view model or no
                // observable the flag reads as false.
                boolean verified = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (verified) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                    if (verified) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                int iconRes;
                // A true flag selects ic_alert and the verification-required header; false selects
                // ic_check and the success header. For example, with no view model, verified is
                // false, so iconImage gets ic_check and messageText gets the
                // registration_success_header_label string.
                if (verified) {
                    iconRes = R.drawable.ic_alert;
                } else {
                    iconRes = R.drawable.ic_check;
                }
                icon = ViewDataBinding.getDrawableFromResource(this.iconImage, iconRes);
                Resources resources;
                int messageRes;
                if (verified) {
                    resources = this.messageText.getResources();
                    messageRes = R.string.registration_verification_required_header_label;
                } else {
                    resources = this.messageText.getResources();
                    messageRes = R.string.registration_success_header_label;
                }
                message = resources.getString(messageRes);
            } else {
                message = null;
                icon = null;
            }
            // Both listeners are rebuilt only when the view model changed or on a full rebind.
            // They stay null when the view model is null, which clears both buttons' listeners.
            if (!((dirtyFlags & 24) == 0 || viewModel == null)) {
                SuccessPrimaryClickListener primaryClickListener2 = this.primaryClickHandler;
                if (primaryClickListener2 == null) {
                    primaryClickListener2 = new SuccessPrimaryClickListener();
                    this.primaryClickHandler = primaryClickListener2;
                }
                primaryClickListener = primaryClickListener2.withViewModel(viewModel);
                SuccessSecondaryClickListener secondaryClickListener2 = this.secondaryClickHandler;
                if (secondaryClickListener2 == null) {
                    secondaryClickListener2 = new SuccessSecondaryClickListener();
                    this.secondaryClickHandler = secondaryClickListener2;
                }
                secondaryClickListener = secondaryClickListener2.withViewModel(viewModel);
            } else {
                primaryClickListener = null;
                secondaryClickListener = null;
            }
            // 26 adds bit 2: the message label is read into title and later goes to titleText.
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> title3;
                if (viewModel != null) {
                    title3 = viewModel.getMessageLabel();
                } else {
                    title3 = null;
                }
                updateRegistration(1, title3);
                if (title3 != null) {
                    title = title3.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 28 adds bit 4: the tips label is read into body and later goes to bodyText.
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> body3;
                if (viewModel != null) {
                    body3 = viewModel.getTipsLabel();
                } else {
                    body3 = null;
                }
                updateRegistration(2, body3);
                if (body3 != null) {
                    body = body3.get();
                } else {
                    body = null;
                }
            } else {
                body = null;
            }
        } else {
            body = null;
            primaryClickListener = null;
            title = null;
            message = null;
            secondaryClickListener = null;
            icon = null;
        }
        // Both buttons change listeners together under mask 24, so a label-only change leaves them
        // as they are.
        if ((24 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((25 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
            // messageText gets the resource string through the plain TextView adapter, while the
            // two labels below go through setHtmlText.
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewExtensionsKt.setHtmlText(this.bodyText, body);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewExtensionsKt.setHtmlText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so the bits alone decide whether work is pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 belongs to every mask in executeBindings, so one full pass refreshes all
            // views.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    public static class SuccessSecondaryClickListener implements View.OnClickListener {
        private RegistrationSuccessViewModel viewModel;

        public SuccessSecondaryClickListener withViewModel(RegistrationSuccessViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Calls onBackClick, while the primary listener calls onRedAppClick. Both need a
            // non-null view model, which withViewModel ensures before either listener is attached.
            this.viewModel.onBackClick(view);
        }
    }

    public static class SuccessPrimaryClickListener implements View.OnClickListener {
        private RegistrationSuccessViewModel viewModel;

        public SuccessPrimaryClickListener withViewModel(RegistrationSuccessViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRedAppClick(view);
        }
    }
}
