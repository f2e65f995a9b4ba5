/*
 * Base for a binding that exposes a next button, a radio group and an included progress-text
 * binding, plus a protected view model field that subclasses set and read.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.scanid.ScanIdViewModel;

public abstract class ScanIdBindingBase extends ViewDataBinding {

    public final Button mNextButton;
    public final ProgressTextBinding mProgressView;
    protected ScanIdViewModel mViewModel;
    public final RadioGroup mRadioGroup;

    protected ScanIdBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button mNextButton
        , ProgressTextBinding mProgressView
        , RadioGroup mRadioGroup
        , RadioButton radioIkad
        , RadioButton radioMykad
        , RadioButton radioMykas
        , RadioButton radioMypr
        , RadioButton radioMytentera
        , RadioButton radioPassport
    ) {
        // _localFieldCount tells ViewDataBinding how many observable field ids a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.mNextButton = mNextButton;
        this.mProgressView = mProgressView;
        // The progress binding is marked as contained in this binding, so its updates are
        // coordinated through this binding.
        setContainedBinding(this.mProgressView);
        this.mRadioGroup = mRadioGroup;
    }
}
