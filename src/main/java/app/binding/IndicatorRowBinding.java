/*
 * Binds a RegistrationHeaderViewModel to three icons and three text views inside a step indicator.
 * setItem and invalidateAll set a dirty bit and ask for a rebind. executeBindings then snapshots
 * and clears the bits, reads icon resource ids and colours from the model, and applies them
 * through ViewExtensionsKt. Nothing inside the model is observed, so its changes reach the views
 * only through another setItem or invalidateAll. LivenessScrollBinding uses this class as its
 * included header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.registration.header.RegistrationHeaderViewModel;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.R;

public class IndicatorRowBinding extends IndicatorBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray idToViewIndex;

	static {
		// The view with id dividerFive goes to slot 7 of the 8-slot array from mapBindings. Slots
		// 0 to 6 are the tagged views read in the constructor.
		idToViewIndex = new SparseIntArray();
		idToViewIndex.put( R.id.dividerFive, 7 );
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView valueOne;
	@NonNull
	private final TextView valueTwo;
	@NonNull
	private final TextView valueThree;
	// dirty flags
	private long dirtyFlags = -1L;

	public IndicatorRowBinding( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 8, includedLayouts, idToViewIndex ) );
	}

	private IndicatorRowBinding( final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {

		// A local field count of 0 reserves no observable slots. The icons come from slots 1, 3
		// and 5 and the divider from slot 7.
		super( bindingComponent, root, 0
				, (ImageView) bindings[ 1 ]
				, (ImageView) bindings[ 3 ]
				, (ImageView) bindings[ 5 ]
				, (View) bindings[ 7 ]
		);

		// Remove the binding tags that mapBindings used to locate these views.
		firstIcon.setTag( null );
		secondIcon.setTag( null );
		thirdIcon.setTag( null );

		rootLayout = (LinearLayout) bindings[ 0 ];
		rootLayout.setTag( null );
		valueOne = (TextView) bindings[ 2 ];
		valueOne.setTag( null );
		valueTwo = (TextView) bindings[ 4 ];
		valueTwo.setTag( null );
		valueThree = (TextView) bindings[ 6 ];
		valueThree.setTag( null );

		// invalidateAll overwrites the initial -1 flags with 0x2 and schedules the first bindings
		// pass.
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public void setItem( @Nullable final RegistrationHeaderViewModel item ) {
		// Store the model before raising bit 0x1, so the scheduled pass sees the new item.
		this.item = item;
		synchronized( this ) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 1 );
		super.requestRebind();
	}

	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable ) {
		boolean variableSet = true;
		// Variable id 1 is the only one accepted, and other ids return false. A wrongly typed
		// value fails with ClassCastException.
		if( 1 == variableId ) {
			setItem( (RegistrationHeaderViewModel) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange( final int localFieldId, final Object object, final int fieldId ) {
		// With no registered observables there is never a field change to handle.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Taking and clearing the flags under the setters' lock keeps any bit raised after the
		// snapshot for the next pass.
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final RegistrationHeaderViewModel item = this.item;

		// Defaults of 0 are what the views receive when the item is null.
		int headerIconResId = 0;
		int step1IconResId = 0;
		int step2IconResId = 0;

		int headerTextColor = 0;
		int step1TextColor = 0;
		int step2TextColor = 0;

		// 0x3 catches both a new item (0x1) and a full invalidation (0x2). A pass holding only 0x2
		// still reloads all six values.
		if( ( dirtyFlags & 0x3L ) != 0L ) {
			if( item != null ) {
				// This variant fills the first slot from fibre icon 1 and the fibre text colour,
				// and the other two from the step-one and step-two fibre icons and text colours.
				// IndicatorRowAltBinding uses other getters for these slots.
				headerIconResId = item.getFibreIcon1();
				step2IconResId = item.getStep2FibreIcon();
				step2TextColor = item.getStep2TextColor();
				step1IconResId = item.getStep1FibreIcon();
				headerTextColor = item.getFibreTextColor();
				step1TextColor = item.getStep1TextColor();
			}
		}
		// The same mask gates the view updates, so an idle pass changes nothing.
		if( ( dirtyFlags & 0x3L ) != 0L ) {

			ViewExtensionsKt.setImageResource( firstIcon, headerIconResId );
			ViewExtensionsKt.setImageResource( secondIcon, step1IconResId );
			ViewExtensionsKt.setImageResource( thirdIcon, step2IconResId );

			// Each text view gets the colour for the step at its position.
			ViewExtensionsKt.setImageColor( valueOne, headerTextColor );
			ViewExtensionsKt.setImageColor( valueTwo, step1TextColor );
			ViewExtensionsKt.setImageColor( valueThree, step2TextColor );
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work while any dirty bit remains set.
		synchronized( this ) {
			if( dirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// Setting 0x2 outright is enough for the next pass to refresh every view, whatever
			// bits were set before.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
