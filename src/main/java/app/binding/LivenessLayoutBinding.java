/*
 * Holds the public icon view and content layout plus a nullable LivenessTestPresenter slot for the
 * scrolling liveness screen. LivenessScrollBinding maps its views and passes them to this
 * constructor. It then sets viewModel in its own setViewModel and reads it during each bindings
 * pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

public abstract class LivenessLayoutBinding extends ViewDataBinding {


	// views
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final LinearLayout contentLayout;
	// variables
	@Nullable
	protected LivenessTestPresenter viewModel;

	protected LivenessLayoutBinding( final Object bindingComponent, final View root, final int localFieldCount
			, @NonNull final ImageView iconView
			, @NonNull final ImageView illustrationView
			, @NonNull final LinearLayout contentLayout
	) {
		super( bindingComponent, root, localFieldCount );

		this.iconView = iconView;
		this.contentLayout = contentLayout;
	}
}
