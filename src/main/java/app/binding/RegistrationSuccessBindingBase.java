/*
 * Keeps the result screen's button, icon and two text views in public final fields that are set
 * once by the constructor. It also holds a view model field, which the subclass assigns in
 * setViewModel and reads in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;

public abstract class RegistrationSuccessBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView messageText;
    public final TextView titleText;
    protected RegistrationSuccessViewModel viewModel;

    /**
     * In the parameter list, titleText comes before messageText, unlike the field order; callers
     * must pass the views in this order.
     */
    protected RegistrationSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, ImageView iconImage2, TextView titleText2, TextView messageText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.iconImage = iconImage2;
        this.titleText = titleText2;
        this.messageText = messageText2;
    }
}
