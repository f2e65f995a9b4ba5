/*
 * Declares the action button, title view and content layout, plus a nullable IntroViewModel slot,
 * for an intro screen binding. A concrete subclass passes in the views mapped from its layout, and
 * this constructor keeps three of them as public fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.intro.IntroViewModel;

public abstract class IntroButtonBinding extends ViewDataBinding {


	// views
	@NonNull
	public final Button actionButton;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final LinearLayout contentLayout;
	// variables
	@Nullable
	protected IntroViewModel viewModel;

	protected IntroButtonBinding( final Object bindingComponent, final View root, final int localFieldCount
			, @NonNull final Button actionButton
			, @NonNull final TextView titleView
			, @NonNull final LinearLayout contentLayout
			, @NonNull final TextView messageView
	) {
		// localFieldCount tells ViewDataBinding how many observable slots the subclass will
		// register.
		super( bindingComponent, root, localFieldCount );

		this.actionButton = actionButton;
		this.titleView = titleView;
		this.contentLayout = contentLayout;

	}
}
