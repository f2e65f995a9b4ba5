/*
 * Holds the views and the view model shared by intro-screen bindings. The constructor passes the
 * root view and the observed-field count to ViewDataBinding, then keeps three of the passed views
 * in public final fields. Subclasses assign viewModel before each rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.intro.IntroViewModel;

public abstract class IntroBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout containerLayout;
    public final TextView messageText;
    protected IntroViewModel viewModel;

    protected IntroBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, TextView messageText2, LinearLayout containerLayout2, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.messageText = messageText2;
        this.containerLayout = containerLayout2;
    }
}
