/*
 * Holds the three icon views and the nullable header view model for a step indicator row.
 * IndicatorRowAltBinding maps these views out of its inflated layout, hands them to this
 * constructor, and implements setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.registration.header.RegistrationHeaderViewModel;

public abstract class IndicatorAltBinding extends ViewDataBinding {


	// views
	@NonNull
	public final ImageView firstIcon;
	@NonNull
	public final ImageView secondIcon;
	@NonNull
	public final ImageView thirdIcon;

	// variables
	@Nullable
	protected RegistrationHeaderViewModel item;

	protected IndicatorAltBinding( final Object bindingComponent, final View root, final int localFieldCount
			, @NonNull final ImageView firstIcon
			, @NonNull final ImageView secondIcon
			, @NonNull final ImageView thirdIcon
			, @NonNull final View divider
	) {
		super( bindingComponent, root, localFieldCount );

		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.thirdIcon = thirdIcon;
	}

	public abstract void setItem( @Nullable RegistrationHeaderViewModel item );
}
