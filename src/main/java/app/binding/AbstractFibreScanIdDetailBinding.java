/*
 * Abstract data-binding base for the ID detail entry screen. It exposes a submit button, six text
 * inputs and an included progress-text binding as public final fields, and holds a bindable
 * ScanIdDetailViewModel for a concrete subclass to bind against. Only the submit button is marked
 * non-null; the inputs and the include may be absent from a given layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

public abstract class AbstractFibreScanIdDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @Nullable
    public final TextInputEditText inputOne;
    @Nullable
    public final TextInputEditText inputTwo;
    @Nullable
    public final TextInputEditText inputThree;
    @Nullable
    public final TextInputEditText inputFour;
    @Nullable
    public final TextInputEditText inputFive;
    @Nullable
    public final TextInputEditText inputSix;
    @Nullable
    public final ProgressTextBinding progressView;

    @Bindable
    protected ScanIdDetailViewModel mViewModel;

    /**
     * Each view is assigned once here; the progress include is then registered as a contained
     * child binding so it is driven with this one.
     */
    protected AbstractFibreScanIdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree, TextInputEditText inputFour, TextInputEditText inputFive, TextInputEditText inputSix, ProgressTextBinding progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.progressView = progressView;
        setContainedBinding(progressView);
    }
}
