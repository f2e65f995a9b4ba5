/*
 * Abstract data-binding base for the ID scan screen. It exposes the submit button, the radio group
 * and the included progress-text binding as public final fields, and holds a bindable
 * ScanIdViewModel that a concrete subclass reads when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.scanid.ScanIdViewModel;

public abstract class AbstractFibreScanIdBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @Nullable
    public final ProgressTextBinding progressView;
    @NonNull
    public final RadioGroup radioGroup;

    @Bindable
    protected ScanIdViewModel mViewModel;

    /**
     * Stores the button, group and include, then registers the included progress binding as a
     * contained child so that it is handled together with this binding.
     */
    protected AbstractFibreScanIdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, ImageView imageView, ProgressTextBinding progressView, RadioGroup radioGroup, RadioButton radioMykad, RadioButton radioMykas, RadioButton radioPassport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.progressView = progressView;
        setContainedBinding(progressView);
        this.radioGroup = radioGroup;
    }
}
