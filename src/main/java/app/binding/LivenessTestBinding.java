/*
 * Binds a liveness test screen to a LivenessTestPresenter. Calls to setViewModel, and changes in
 * the observed fields, set bits in dirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under a lock, re-reads only the presenter values whose bits are set, and
 * pushes them into the views. The presenter's intro tips, idle and processing observables are
 * registered as local fields 0, 1 and 2, so their change callbacks arrive through onFieldChange.
 * An included header binding shares the same lifecycle owner, is invalidated with this one, and is
 * bound at the end of every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;
import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;
import my.com.maxis.registration.R;

public class LivenessTestBinding extends AbstractLivenessIntroBinding {
    /**
     * The eight slots match the count given to mapBindings; the include registered in the static
     * block for slot 2 puts the header binding into slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Created on first use and reused on later passes, so a new presenter only changes the
     * listener's target instead of allocating another listener.
     */
    private LivenessClickListener clickHandler;
    // 1: intro tips, 2: idle, 4: processing, 8: view model, 16: full rebind
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private final IndicatorAltBinding introHeader;
    private final TextView headerText;
    /**
     * This field hides the inherited footerLayout; the constructor clears the tag on both, and
     * executeBindings toggles only this one.
     */
    private final RelativeLayout footerLayout;

    public LivenessTestBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns an array of eight views and
        // bindings, indexed as the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private LivenessTestBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The three views passed to the base are slots 4, 7 and 2, and 3 is the number of
        // observable fields this binding may register.
        super(bindingComponent, view, 3, (ImageView) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[2]);
        secondaryImage.setTag(null);
        super.footerLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);
        introHeader = (IndicatorAltBinding) bindings[6];
        setContainedBinding(introHeader);
        headerText = (TextView) bindings[3];
        headerText.setTag(null);
        footerLayout = (RelativeLayout) bindings[5];
        footerLayout.setTag(null);
        setRootTag(view);
        // Leaves only the full-rebind bit set and requests the first pass, so every view is filled
        // once even before a presenter is set.
        invalidateAll();
    }

    private boolean onChangeScrollVisibility(ObservableBoolean observable, int id) {
        // Only a whole-object change, reported as field id 0, dirties the bit; any other id is
        // ignored and returns false.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFooterVisibility(ObservableBoolean observable, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introHeader.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(LivenessTestPresenter viewModel) {
        livenessTest = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Reports the variable change under the same id 1 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object obj) {
        if (1 == id) {
            setViewModel((LivenessTestPresenter) obj);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeScrollVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFooterVisibility((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        boolean visible;
        boolean footerVisible;
        synchronized (this) {
            // Snapshots and clears the bits in one locked step, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LivenessTestPresenter livenessTest = this.livenessTest;
        LivenessClickListener livenessClickListener = null;
        // 31 covers all five bits. Each inner check combines one observable's bit with the view
        // model (8) and full-rebind (16) bits; for example, 25 is 16 plus 8 plus 1.
        if ((31 & dirtyFlags) != 0) {
            String str;
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> title2;
                if (livenessTest != null) {
                    title2 = livenessTest.getIntroTips();
                } else {
                    title2 = null;
                }
                // Registering in slot 0 also replaces any observable held there from the previous
                // presenter, and passing null just drops it.
                updateRegistration(0, title2);
                if (title2 != null) {
                    str = title2.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // The listener is rebuilt only when the presenter changed or on a full rebind; with a
            // null presenter it stays null, and the click listener is cleared.
            if (!((dirtyFlags & 24) == 0 || livenessTest == null)) {
                LivenessClickListener livenessClickListener2 = this.clickHandler;
                if (livenessClickListener2 == null) {
                    livenessClickListener2 = new LivenessClickListener();
                    this.clickHandler = livenessClickListener2;
                }
                livenessClickListener = livenessClickListener2.withViewModel(livenessTest);
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean visibility;
                if (livenessTest != null) {
                    visibility = livenessTest.getIdle();
                } else {
                    visibility = null;
                }
                updateRegistration(1, visibility);
                if (visibility != null) {
                    visible = visibility.get();
                } else {
                    // With a missing presenter or observable, false is passed to setVisible, so
                    // the scroll view ends up hidden.
                    visible = false;
                }
            } else {
                visible = false;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean visibility2;
                if (livenessTest != null) {
                    visibility2 = livenessTest.getProcessing();
                } else {
                    visibility2 = null;
                }
                updateRegistration(2, visibility2);
                if (visibility2 != null) {
                    footerVisible = visibility2.get();
                } else {
                    footerVisible = false;
                }
            } else {
                footerVisible = false;
            }
            title = str;
        } else {
            title = null;
            visible = false;
            footerVisible = false;
        }
        // Each view is written only under the same mask used to compute its value. For example,
        // when only idle changed (flags 2), the header text is left untouched even though title
        // stays null.
        if ((24 & dirtyFlags) != 0) {
            secondaryImage.setOnClickListener(livenessClickListener);
            introHeader.setItem(livenessTest);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisible(scrollView, visible);
        }
        if ((25 & dirtyFlags) != 0) {
            ViewExtensionsKt.setHtmlText(headerText, title);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewExtensionsKt.setVisible(footerLayout, footerVisible);
        }
        // Binds the included header synchronously so it matches this pass.
        ViewDataBinding.executeBindingsOn(introHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts both this binding's bits and the included header's.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (introHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit alone already selects every
            // value in executeBindings.
            dirtyFlags = 16L;
        }
        introHeader.invalidateAll();
        requestRebind();
    }

    public static class LivenessClickListener implements View.OnClickListener {
        private LivenessTestPresenter viewModel;

        /**
         * Returning null for a null presenter makes setOnClickListener clear the listener rather
         * than keep one with no target.
         */
        public LivenessClickListener withViewModel(LivenessTestPresenter viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Relies on withViewModel having stored a non-null presenter, which is the only case
            // in which the listener is handed to a view.
            this.viewModel.onCancelClick(view);
        }
    }

    static {
        // The header layout is included inside slot 2 and its binding lands in slot 6. The view
        // with id imageView, which has no binding expression, is placed in slot 7.
        INCLUDES.setIncludes(2, new String[]{"include_registration_intro_header"}, new int[]{6}, new int[]{R.layout.include_registration_intro_header});
        VIEWS_WITH_IDS.put(R.id.imageView, 7);
    }
}
