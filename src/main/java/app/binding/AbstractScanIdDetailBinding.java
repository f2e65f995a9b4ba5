/*
 * Abstract data-binding base for a scan-ID detail screen. It exposes a submit button, five text
 * inputs and an included progress binding as public fields, and keeps a ScanIdDetailViewModel
 * reference that subclasses fill in and bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

public abstract class AbstractScanIdDetailBinding extends ViewDataBinding {

    /**
     * Set by the concrete binding's setViewModel and read by its binding pass and inverse
     * listeners.
     */
    protected ScanIdDetailViewModel viewModel;
    public final Button submitButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final TextInputEditText fifthInput;
    public final ProgressTextBinding progressBinding;

    protected AbstractScanIdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput, ProgressTextBinding progressBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.progressBinding = progressBinding;
        // Registers the included progress binding as a child of this one, so the subclass can
        // drive its pending bindings from its own pass, as ScanIdDetailBindingImpl does with
        // executeBindingsOn.
        setContainedBinding(this.progressBinding);
    }

}
