/*
 * Drives an idle liveness screen from a LivenessTestPresenter kept in the inherited
 * livenessViewModel field. The title view's click goes to onNextClick and the icon view's click
 * goes to onCancelClick. The presenter's processing ObservableBoolean decides the overlay's
 * visibility. A new presenter, a full invalidation or a flip of the observed flag each set a dirty
 * bit and lead to executeBindings. That pass reads and clears the bits, rebuilds the click
 * listeners only when the presenter or everything changed, re-registers the flag, and updates the
 * views. Both listeners are made once on demand and re-pointed on later passes.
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

public class LivenessIdleBinding extends AbstractLivenessTestBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray idToViewIndex;

	static {
		// Ids imageViewIdle, textViewIdleSubject and textViewIdleMessage land in slots 4, 5 and 6
		// of the 7-slot array. Slots 0 to 3 are the tagged views.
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
	private LivenessIdleSecondClickListener messageClickListener;
	@Nullable
	private LivenessIdleFirstClickListener subjectClickListener;
	// dirty flags
	private long dirtyFlags = -1L;

	public LivenessIdleBinding( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 7, includedLayouts, idToViewIndex ) );
	}

	private LivenessIdleBinding( final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {
		// One observable slot is reserved, for the processing flag registered in slot 0.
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

		// After the root tag is set, invalidateAll swaps the -1 starting flags for 0x4 and queues
		// the first pass.
		setRootTag( root );
		invalidateAll();
	}

	/**
	 * The flag's own changes arrive with field id 0 and set bit 0x1. Other ids are left unhandled
	 * and trigger no rebind.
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
		// The presenter goes into the inherited field before bit 0x2 is raised, so the queued pass
		// reads the new one.
		livenessViewModel = viewModel;
		synchronized( this ) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 1 );
		super.requestRebind();
	}

	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable ) {
		boolean variableSet = true;
		// Variable id 1 is the presenter, and other ids answer false. A value of another type
		// throws ClassCastException.
		if( 1 == variableId ) {
			setViewModel( (LivenessTestPresenter) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange( final int localFieldId, final Object object, final int fieldId ) {
		// Only slot 0 is observed, so other slots fall through to false.
		switch( localFieldId ) {
			case 0:
				return onStateChanged( (ObservableBoolean) object, fieldId );
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copy and reset the flags in one locked step, so concurrent setters cannot lose a bit.
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final LivenessTestPresenter viewModel = livenessViewModel;
		final LivenessIdleSecondClickListener messageClickListenerSetViewModel;
		final LivenessIdleFirstClickListener subjectClickListenerSetViewModel;
		final boolean state;

		// Bits are 0x1 flag change, 0x2 new presenter and 0x4 full invalidation. A pass holding
		// only 0x1 skips the listener branch (0x1 & 0x6 is 0) but still recomputes the overlay
		// state.
		if( ( dirtyFlags & 0x7L ) != 0L ) {
			if( ( dirtyFlags & 0x6L ) != 0L && viewModel != null ) {

				// Listener objects persist across passes and only their presenter is replaced.
				LivenessIdleSecondClickListener localMessageClickListener = messageClickListener;
				if( localMessageClickListener == null ) {
					localMessageClickListener = new LivenessIdleSecondClickListener();
					messageClickListener = localMessageClickListener;
				}
				messageClickListenerSetViewModel = localMessageClickListener.setViewModel( viewModel );
				LivenessIdleFirstClickListener localSubjectClickListener = subjectClickListener;
				if( localSubjectClickListener == null ) {
					localSubjectClickListener = new LivenessIdleFirstClickListener();
					subjectClickListener = localSubjectClickListener;
				}
				subjectClickListenerSetViewModel = localSubjectClickListener.setViewModel( viewModel );
			} else {
				messageClickListenerSetViewModel = null;
				subjectClickListenerSetViewModel = null;
			}

			// The observer is moved onto the current presenter's flag each pass. A null presenter
			// registers null, which clears any previous observer, and the state falls back to
			// false.
			final ObservableBoolean stateObservableField = viewModel != null ? viewModel.getProcessing() : null;
			updateRegistration( 0, stateObservableField );

			state = stateObservableField != null && stateObservableField.get();
		} else {
			messageClickListenerSetViewModel = null;
			subjectClickListenerSetViewModel = null;
			state = false;
		}

		// Only a new presenter or full invalidation touches the click listeners, so the null
		// locals from a flag-only pass are never applied.
		if( ( dirtyFlags & 0x6L ) != 0L ) {
			titleView.setOnClickListener( messageClickListenerSetViewModel );
			iconView.setOnClickListener( subjectClickListenerSetViewModel );
		}
		// Overlay visibility is refreshed on any dirty pass.
		if( ( dirtyFlags & 0x7L ) != 0L ) {
			ViewExtensionsKt.setVisible( overlayLayout, state );
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Pending whenever a dirty bit is still set.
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
			// 0x4 satisfies both masks used in executeBindings, so the next pass rebuilds
			// everything.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public static class LivenessIdleFirstClickListener implements View.OnClickListener {

		private LivenessTestPresenter viewModel;

		/**
		 * Null in, null out, so no click handler is installed without a presenter.
		 */
		public LivenessIdleFirstClickListener setViewModel( final LivenessTestPresenter viewModel )
		{
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick( final View arg0 )
		{
			// Bound to the icon view, and calls onCancelClick with the tapped view.
			viewModel.onCancelClick( arg0 );
		}
	}

	public static class LivenessIdleSecondClickListener implements View.OnClickListener {

		private LivenessTestPresenter viewModel;

		public LivenessIdleSecondClickListener setViewModel( final LivenessTestPresenter viewModel )
		{
			this.viewModel = viewModel;
			// Returns null for a null presenter and this otherwise.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick( final View arg0 )
		{
			// Bound to the title view, and calls onNextClick with the tapped view.
			viewModel.onNextClick( arg0 );
		}
	}
}
