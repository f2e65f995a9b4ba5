/*
 * Holds the document scanning screen's two buttons and eight image views in public final fields,
 * each assigned once by the constructor. It also keeps a view model field that a subclass sets and
 * reads when binding. The root view and the count of observed fields go straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.scandocument.ScanDocumentViewModel;

public abstract class ScanDocumentBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView scanImage1;
    public final ImageView scanImage2;
    public final ImageView scanImage3;
    public final ImageView scanImage4;
    public final ImageView scanImage5;
    public final ImageView scanImage6;
    public final ImageView scanImage7;
    public final ImageView scanImage8;
    protected ScanDocumentViewModel viewModel;

    /**
     * The argument order matches the field order: both buttons first, then images 1 through 8.
     */
    protected ScanDocumentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton2, Button secondaryButton2, ImageView scanImage12, ImageView scanImage22, ImageView scanImage32, ImageView scanImage42, ImageView scanImage52, ImageView scanImage62, ImageView scanImage72, ImageView scanImage82) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.scanImage1 = scanImage12;
        this.scanImage2 = scanImage22;
        this.scanImage3 = scanImage32;
        this.scanImage4 = scanImage42;
        this.scanImage5 = scanImage52;
        this.scanImage6 = scanImage62;
        this.scanImage7 = scanImage72;
        this.scanImage8 = scanImage82;
    }
}
