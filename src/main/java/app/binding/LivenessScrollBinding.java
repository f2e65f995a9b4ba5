/*
 * Binds a LivenessTestPresenter to a scrolling screen that includes a step-indicator header. The
 * intro tips text fills a title view as HTML, the idle flag drives the scroll view's visibility,
 * the processing flag drives a footer's visibility, and a tap on the icon view calls
 * onCancelClick. Three observables are registered in local slots 0 to 2. Each of them, like
 * setViewModel and invalidateAll, raises its own dirty bit, and executeBindings re-reads only the
 * values whose bits are set. The included IndicatorBinding is a contained child. It receives the
 * same presenter and lifecycle owner, and is invalidated, checked for pending work and executed
 * together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

import app.util.ViewExtensionsKt;

import my.com.maxis.registration.R;

public class LivenessScrollBinding extends LivenessLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts( 8 );
	@Nullable
	private static final SparseIntArray idToViewIndex;

	static {
		// The layout included under view 2, the content layout, becomes its own binding in slot 6.
		// The view with id imageView goes to slot 7 of the 8-slot array.
		includedLayouts.setIncludes( 2, new String[]{ "include_fibre_registration_intro_header" }, new int[]{ 6 }, new int[]{ R.layout.include_fibre_registration_intro_header } );
		idToViewIndex = new SparseIntArray();
		idToViewIndex.put( R.id.imageView, 7 );

	}

	// views
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final ScrollView scrollView;
	@NonNull
	private final IndicatorBinding headerBinding;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final RelativeLayout footerLayout;
	// listeners
	@Nullable
	private LivenessScrollClickListener clickListener;
	// dirty flags
	private long dirtyFlags = -1L;

	public LivenessScrollBinding( @Nullable final DataBindingComponent bindingComponent, @NonNull final View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 8, includedLayouts, idToViewIndex ) );
	}

	private LivenessScrollBinding( final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {

		// A local field count of 3 reserves slots 0, 1 and 2 for the title, idle and processing
		// observables. Slot 4 is the icon, slot 7 the illustration and slot 2 the content layout.
		super( bindingComponent, root, 3
				, (ImageView) bindings[ 4 ]
				, (ImageView) bindings[ 7 ]
				, (LinearLayout) bindings[ 2 ]
		);

		iconView.setTag( null );
		contentLayout.setTag( null );

		rootLayout = (RelativeLayout) bindings[ 0 ];
		rootLayout.setTag( null );
		scrollView = (ScrollView) bindings[ 1 ];
		scrollView.setTag( null );

		headerBinding = (IndicatorBinding) bindings[ 6 ];
		// setContainedBinding routes the header's rebind requests through this binding.
		setContainedBinding( headerBinding );

		titleView = (TextView) bindings[ 3 ];
		titleView.setTag( null );
		footerLayout = (RelativeLayout) bindings[ 5 ];
		footerLayout.setTag( null );


		setRootTag( root );
		// invalidateAll replaces the -1 starting flags with 0x10, invalidates the header and
		// schedules the first pass.
		invalidateAll();
	}

	/**
	 * Bit 0x1 marks a change of the intro tips text. Only field id 0, the observable's own change,
	 * is handled.
	 */
	private boolean onTitleChanged( final ObservableField<String> title, final int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x2 marks a change of the idle flag.
	 */
	private boolean onStateChanged( final ObservableBoolean state, final int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x4 marks a change of the processing flag.
	 */
	private boolean onFooterChanged( final ObservableBoolean footer, final int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner( final LifecycleOwner lifecycleOwner ) {
		super.setLifecycleOwner( lifecycleOwner );
		// The included header gets the same lifecycle owner as this binding.
		headerBinding.setLifecycleOwner( lifecycleOwner );
	}

	public void setViewModel( @Nullable final LivenessTestPresenter viewModel ) {
		// Bit 0x8 marks a new presenter. During the next pass the header is handed the same
		// presenter.
		this.viewModel = viewModel;
		synchronized( this ) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged( 1 );
		super.requestRebind();
	}

	@Override
	public boolean setVariable( final int variableId, @Nullable final Object variable ) {
		boolean variableSet = true;
		// Only variable id 1 is accepted, and other ids return false. A value of another type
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
		// The slot number decides which bit is raised: 0 is the title text, 1 is idle and 2 is
		// processing.
		switch( localFieldId ) {
			case 0:
				return onTitleChanged( (ObservableField) object, fieldId );
			case 1:
				return onStateChanged( (ObservableBoolean) object, fieldId );
			case 2:
				return onFooterChanged( (ObservableBoolean) object, fieldId );
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Take and clear the flags under the setters' lock, so a bit raised mid-pass is kept for
		// the next one.
		synchronized( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final LivenessTestPresenter viewModel = this.viewModel;
		final ObservableField<String> titleObservableField;
		final String titleViewModelTitleGet;
		final LivenessScrollClickListener clickListenerSetViewModel;
		final ObservableBoolean stateObservableField;
		final boolean state;
		final ObservableBoolean footerObservableField;
		final boolean state1;

		// Bits are 0x1 title, 0x2 idle, 0x4 processing, 0x8 presenter and 0x10 full invalidation.
		// Each group tests its own bit plus 0x8 and 0x10. An idle change alone gives 0x2, which
		// passes 0x1a but not 0x19, 0x18 or 0x1c, so only the scroll view's visibility is
		// recomputed.
		if( ( dirtyFlags & 0x1fL ) != 0L ) {
			if( ( dirtyFlags & 0x19L ) != 0L ) {

				if( viewModel != null ) {
					titleObservableField = viewModel.getIntroTips();
				} else {
					titleObservableField = null;
				}
				// Re-registering on each title pass keeps slot 0 on the current presenter's field.
				// A null field drops the observer on any earlier one.
				updateRegistration( 0, titleObservableField );

				if( titleObservableField != null ) {
					titleViewModelTitleGet = titleObservableField.get();
				} else {
					titleViewModelTitleGet = null;
				}
			} else {
				titleObservableField = null;
				titleViewModelTitleGet = null;
			}
			// The click listener and the header depend only on a new presenter or full
			// invalidation, not on field changes.
			if( ( dirtyFlags & 0x18L ) != 0L && viewModel != null ) {

				// The listener is created once and re-pointed on later passes.
				LivenessScrollClickListener localClickListener = clickListener;
				if( localClickListener == null ) {
					localClickListener = new LivenessScrollClickListener();
					clickListener = localClickListener;
				}
				clickListenerSetViewModel = localClickListener.setViewModel( viewModel );
			} else {
				clickListenerSetViewModel = null;
			}
			if( ( dirtyFlags & 0x1aL ) != 0L ) {

				if( viewModel != null ) {
					stateObservableField = viewModel.getIdle();
				} else {
					stateObservableField = null;
				}
				// Slot 1 follows the idle flag, and a missing flag reads as false.
				updateRegistration( 1, stateObservableField );

				if( stateObservableField != null ) {
					state = stateObservableField.get();
				} else {
					state = false;
				}
			} else {
				stateObservableField = null;
				state = false;
			}
			if( ( dirtyFlags & 0x1cL ) != 0L ) {

				if( viewModel != null ) {
					footerObservableField = viewModel.getProcessing();
				} else {
					footerObservableField = null;
				}
				// Slot 2 follows the processing flag, and a missing flag reads as false.
				updateRegistration( 2, footerObservableField );

				if( footerObservableField != null ) {
					state1 = footerObservableField.get();
				} else {
					state1 = false;
				}
			} else {
				footerObservableField = null;
				state1 = false;
			}
		} else {
			titleObservableField = null;
			titleViewModelTitleGet = null;
			clickListenerSetViewModel = null;
			stateObservableField = null;
			state = false;
			footerObservableField = null;
			state1 = false;
		}

		// The icon listener and the header item are reassigned together under 0x18.
		if( ( dirtyFlags & 0x18L ) != 0L ) {
			this.iconView.setOnClickListener( clickListenerSetViewModel );
			// the included header is bound to the same view model
			this.headerBinding.setItem( viewModel );
		}
		// The scroll view is shown according to the idle flag.
		if( ( dirtyFlags & 0x1aL ) != 0L ) {
			ViewExtensionsKt.setVisible( this.scrollView, state );
		}
		if( ( dirtyFlags & 0x19L ) != 0L ) {
			// The title text is null when there is no presenter or field.
			ViewExtensionsKt.setHtmlText( this.titleView, titleViewModelTitleGet );
		}
		if( ( dirtyFlags & 0x1cL ) != 0L ) {
			// The footer follows the processing flag.
			ViewExtensionsKt.setVisible( this.footerLayout, state1 );
		}

		// Runs the header's own pending bindings at the end of every pass, so the item set above
		// is applied in this same pass.
		ViewDataBinding.executeBindingsOn( headerBinding );
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			if( dirtyFlags != 0 ) {
				return true;
			}
		}
		// Pending work in the included header counts as pending for this binding.
		if( headerBinding.hasPendingBindings() ) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// 0x10 passes every mask, and the header is invalidated too, so both are fully rebound
			// on the next pass.
			dirtyFlags = 0x10L;
		}
		headerBinding.invalidateAll();
		requestRebind();
	}

	public static class LivenessScrollClickListener implements View.OnClickListener {

		private LivenessTestPresenter viewModel;

		public LivenessScrollClickListener setViewModel( final LivenessTestPresenter viewModel )
		{
			this.viewModel = viewModel;
			// Returns null for a null presenter, so no listener is installed in that case.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick( final View arg0 )
		{
			// Installed on the icon view, and forwards the tap to onCancelClick.
			viewModel.onCancelClick( arg0 );
		}
	}
}
