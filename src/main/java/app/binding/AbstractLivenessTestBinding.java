/*
 * Abstract data-binding base for a liveness test screen. It keeps a LivenessTestPresenter
 * reference for subclasses and passes only the binding component, root view and local field count
 * up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

public abstract class AbstractLivenessTestBinding extends ViewDataBinding {

    protected LivenessTestPresenter livenessViewModel;

    protected AbstractLivenessTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView titleText, TextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
