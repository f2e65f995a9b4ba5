/*
 * Base for the liveness idle binding. It holds a nullable LivenessTestPresenter in viewModel,
 * which LivenessIdleAltBinding sets and reads in its bindings pass. The constructor only forwards
 * the component, root and observable count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

public abstract class LivenessBaseBinding extends ViewDataBinding {


	// variables
	@Nullable
	protected LivenessTestPresenter viewModel;

	protected LivenessBaseBinding( final Object bindingComponent, final View root, final int localFieldCount
			, @NonNull final ImageView iconView
			, @NonNull final TextView titleView
			, @NonNull final TextView messageView ) {
		super( bindingComponent, root, localFieldCount );

	}
}
