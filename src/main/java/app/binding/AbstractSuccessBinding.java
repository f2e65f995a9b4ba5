/*
 * Abstract data-binding base for the registration result screen. It exposes the submit button,
 * icon, header and message views as non-null final fields, and holds a bindable
 * RegistrationSuccessViewModel that a concrete subclass reads during rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;

public abstract class AbstractSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView messageText;

    /**
     * Set by the concrete subclass's setter before a rebind is requested.
     */
    @Bindable
    protected RegistrationSuccessViewModel mViewModel;

    protected AbstractSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, ImageView iconImage, TextView headerText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.messageText = messageText;
    }
}
