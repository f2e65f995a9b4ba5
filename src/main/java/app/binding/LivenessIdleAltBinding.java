/*
 * Binds a LivenessTestPresenter to an idle screen. A tap on the title view calls onNextClick, a
 * tap on the icon view calls onCancelClick, and the presenter's processing ObservableBoolean
 * drives the visibility of an overlay layout. setViewModel, invalidateAll and a change of that
 * boolean each raise a dirty bit, and the next executeBindings acts on them. That pass takes and
 * clears the bits, rebuilds listeners only for a new presenter or full invalidation, re-registers
 * the observable, and applies the results. Both listeners are created lazily, kept in fields and
 * pointed at each new presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.R;

public class LivenessIdleAltBinding extends LivenessBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray idToViewIndex;

	static {
		// Views found by id go to slots 4, 5 and 6 of the 7-slot array. Slots 0 to 3 are the
		// tagged root, title, icon and overlay views.
		idToViewIndex = new SparseIntArray();
		idToViewIndex.put( R.id.imageViewIdle, 4 );
		idToViewIndex.put( R.id.textViewIdleSubject, 5 );
		idToViewIndex.put( R.id.textViewIdleMessage, 6 );
	}

	// views
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final ImageView iconView;
	@NonNull
	private final RelativeLayout overlayLayout;
	// listeners
	@Nullable
	private LivenessAltSecondClickListener messageClickListener;
	@Nullable
	private LivenessAltFirstClickListener subjectClickListener;
	// dirty flags
	private long dirtyFlags = -1L;

	public LivenessIdleAltBinding( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 7, includedLayouts, idToViewIndex ) );
	}

	private LivenessIdleAltBinding( final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {
		// A local field count of 1 reserves the single slot that updateRegistration(0, ...) uses
		// for the processing flag.
		super( bindingComponent, root, 1
				, (ImageView) bindings[ 4 ]
				, (TextView) bindings[ 6 ]
				, (TextView) bindings[ 5 ]
		);

		rootLayout = (RelativeLayout) bindings[ 0 ];
		rootLayout.setTag( null );
		titleView = (TextView) bindings[ 1 ];
		titleView.setTag( null );
		iconView = (ImageView) bindings[ 2 ];
		iconView.setTag( null );
		overlayLayout = (RelativeLayout) bindings[ 3 ];
		overlayLayout.setTag( null );

		// invalidateAll replaces the all-ones starting flags with 0x4 and schedules the first
		// pass.
		setRootTag( root );
		invalidateAll();
	}

	/**
	 * Bit 0x1 marks a change of the processing flag. ObservableBoolean reports its own changes
	 * with field id 0. Any other id returns false, so no rebind follows.
	 */
	private boolean onStateChanged( final ObservableBoolean state, final int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public void setViewModel( @Nullable final LivenessTestPresenter viewModel ) {
		// Bit 0x2 marks a new presenter. It is stored first so the scheduled pass reads it.
		this.viewModel = viewModel;
		synchronized( this ) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 1 );
		super.requestRebind();
	}

	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable ) {
		boolean variableSet = true;
		// Only variable id 1 maps to the presenter, and other ids return false. A value of the
		// wrong type throws ClassCastException.
		if( 1 == variableId ) {
			setViewModel( (LivenessTestPresenter) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange( final int localFieldId, final Object object, final int fieldId ) {
		// Slot 0 is the only registered observable, so any other slot is reported as unhandled.
		switch( localFieldId ) {
			case 0:
				return onStateChanged( (ObservableBoolean) object, fieldId );
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the setters' lock, so a bit raised during the pass is kept for
		// the next one.
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final LivenessTestPresenter viewModel = this.viewModel;
		final LivenessAltSecondClickListener messageClickListenerSetViewModel;
		final LivenessAltFirstClickListener subjectClickListenerSetViewModel;
		final boolean state;

		// 0x7 is any bit. Rebuilding listeners also needs 0x6 (new presenter or full
		// invalidation). A processing change alone gives 0x1, and 0x1 & 0x6 is 0, so the listener
		// locals become null. They are not applied either, because the later 0x6 check fails as
		// well.
		if( ( dirtyFlags & 0x7L ) != 0L ) {
			if( ( dirtyFlags & 0x6L ) != 0L && viewModel != null ) {

				// The listener objects are reused across passes and only re-pointed at the current
				// presenter.
				LivenessAltSecondClickListener localMessageClickListener = messageClickListener;
				if( localMessageClickListener == null ) {
					localMessageClickListener = new LivenessAltSecondClickListener();
					messageClickListener = localMessageClickListener;
				}
				messageClickListenerSetViewModel = localMessageClickListener.setViewModel( viewModel );
				LivenessAltFirstClickListener localSubjectClickListener = subjectClickListener;
				if( localSubjectClickListener == null ) {
					localSubjectClickListener = new LivenessAltFirstClickListener();
					subjectClickListener = localSubjectClickListener;
				}
				subjectClickListenerSetViewModel = localSubjectClickListener.setViewModel( viewModel );
			} else {
				messageClickListenerSetViewModel = null;
				subjectClickListenerSetViewModel = null;
			}

			// Re-register slot 0 on every pass, so the observer follows the current presenter's
			// flag. Passing null for a missing presenter drops the observer from any earlier flag.
			final ObservableBoolean stateObservableField = viewModel != null ? viewModel.getProcessing() : null;
			updateRegistration( 0, stateObservableField );

			// A missing presenter or flag counts as false.
			state = stateObservableField != null && stateObservableField.get();
		} else {
			messageClickListenerSetViewModel = null;
			subjectClickListenerSetViewModel = null;
			state = false;
		}

		// Listeners are reassigned only for 0x2 or 0x4, so a processing change never replaces
		// them.
		if( ( dirtyFlags & 0x6L ) != 0L ) {
			titleView.setOnClickListener( messageClickListenerSetViewModel );
			iconView.setOnClickListener( subjectClickListenerSetViewModel );
		}
		// The overlay follows the flag on every pass that has any bit set.
		if( ( dirtyFlags & 0x7L ) != 0L ) {
			ViewExtensionsKt.setVisible( overlayLayout, state );
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Any set bit means work is pending. There is no child binding to check.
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
			// 0x4 passes both the 0x7 and 0x6 masks, so the next pass redoes listeners,
			// registration and overlay.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public static class LivenessAltFirstClickListener implements View.OnClickListener {

		private LivenessTestPresenter viewModel;

		/**
		 * Returns itself for a non-null presenter and null otherwise, so a null presenter yields
		 * no click handler.
		 */
		public LivenessAltFirstClickListener setViewModel( final LivenessTestPresenter viewModel )
		{
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick( final View arg0 )
		{
			// Installed on the icon view. The tapped view is passed to the presenter's
			// onCancelClick.
			viewModel.onCancelClick( arg0 );
		}
	}

	public static class LivenessAltSecondClickListener implements View.OnClickListener {

		private LivenessTestPresenter viewModel;

		public LivenessAltSecondClickListener setViewModel( final LivenessTestPresenter viewModel )
		{
			this.viewModel = viewModel;
			// Gives back null when the presenter is null, and itself otherwise.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick( final View arg0 )
		{
			// Installed on the title view, forwarding the tap to onNextClick.
			viewModel.onNextClick( arg0 );
		}
	}
}
