/*
 * Passes the root view and the observed-field count to ViewDataBinding and holds the view model
 * that the subclass binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.scancode.ScanCodeViewModel;

public abstract class ScanCodeBindingBase extends ViewDataBinding {
    protected ScanCodeViewModel viewModel;

    protected ScanCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
