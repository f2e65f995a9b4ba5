/*
 * Binds the code scanning screen to a ScanCodeViewModel using dirty bits. setViewModel, and
 * changes of the two registered observables (the title as local field 0 and footer visibility as
 * local field 1), set bits and request a rebind. executeBindings reads and clears the bits and
 * passes the title to setHtmlText. It also shows or hides the footer, enables the scan icon only
 * while the footer is hidden, and attaches a click listener that forwards to the view model. The
 * included header binding shares the lifecycle owner, invalidation, pending state and binding
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;
import com.selmezo.registration.ui.scancode.ScanCodeViewModel;
import my.com.maxis.registration.R;

public class ScanCodeBinding extends ScanCodeBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Kept across passes; a new view model only changes the listener's target.
     */
    private ScanCodeClickListener clickHandler;
    // 1: title, 2: footer visibility, 4: view model, 8: full rebind
    private long dirtyFlags = -1L;
    /**
     * The bound views are held privately here because the base class declares none.
     */
    private final LinearLayout contentLayout;
    private final IndicatorAltBinding introHeader;
    private final RelativeLayout footerLayout;
    private final ImageView iconImage;
    private final RelativeLayout rootLayout;
    private final TextView titleText;

    public ScanCodeBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: five views from the layout plus the included header binding in slot 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ScanCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable fields this binding may register, matching local fields 0
        // and 1.
        super(bindingComponent, view, 2);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        introHeader = (IndicatorAltBinding) bindings[5];
        setContainedBinding(introHeader);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        iconImage = (ImageView) bindings[3];
        iconImage.setTag(null);
        footerLayout = (RelativeLayout) bindings[4];
        footerLayout.setTag(null);
        setRootTag(view);
        // Sets only the full-rebind bit and requests the first pass, so the views are filled even
        // before a view model is set.
        invalidateAll();
    }

    private boolean onChangeFlag(ObservableBoolean observable, int id) {
        // Only a whole-object change of the footer flag, reported as field id 0, sets bit 2.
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introHeader.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(ScanCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object obj) {
        if (1 == id) {
            setViewModel((ScanCodeViewModel) obj);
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
                return onChangeFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        ScanCodeClickListener clickHandler;
        boolean invert;
        boolean footerVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScanCodeViewModel viewModel = this.viewModel;
        // 15 covers all four bits; 13 is title plus view model plus full rebind, 12 is view model
        // plus full rebind, and 14 is the footer flag plus those same two.
        if ((15 & dirtyFlags) != 0) {
            ObservableField<String> title2;
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    title2 = viewModel.getTitle();
                } else {
                    title2 = null;
                }
                updateRegistration(0, title2);
                if (title2 != null) {
                    title = title2.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if (!((dirtyFlags & 12) == 0 || viewModel == null)) {
                ScanCodeClickListener scanCodeClickListener2 = this.clickHandler;
                if (scanCodeClickListener2 == null) {
                    scanCodeClickListener2 = new ScanCodeClickListener();
                    this.clickHandler = scanCodeClickListener2;
                }
                clickHandler = scanCodeClickListener2.withViewModel(viewModel);
            } else {
                clickHandler = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean footerVisible2;
                if (viewModel != null) {
                    footerVisible2 = viewModel.getFooterVisible();
                } else {
                    footerVisible2 = null;
                }
                updateRegistration(1, footerVisible2);
                if (footerVisible2 != null) {
                    footerVisible = footerVisible2.get();
                } else {
                    footerVisible = false;
                }
                // The icon's enabled state is the opposite of footer visibility: while the footer
                // is shown, the icon is disabled, and the other way round.
                invert = !footerVisible;
            } else {
                // When the footer bit is not in this pass, both values stay false but are not
                // applied, since the writes below use the same mask 14.
                footerVisible = false;
                invert = false;
            }
        } else {
            footerVisible = false;
            invert = false;
            clickHandler = null;
            title = null;
        }
        if ((12 & dirtyFlags) != 0) {
            // The listener and the header item change together, and only when the view model
            // changes or on a full rebind.
            introHeader.setItem(viewModel);
            iconImage.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewExtensionsKt.setHtmlText(titleText, title);
        }
        if ((dirtyFlags & 14) != 0) {
            // For example, with no view model, footerVisible is false and invert is true, so the
            // footer is hidden and the icon is enabled.
            ViewExtensionsKt.setEnable(iconImage, invert);
            ViewExtensionsKt.setVisible(footerLayout, footerVisible);
        }
        ViewDataBinding.executeBindingsOn(introHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 8 is the full-rebind bit, which is part of every mask in executeBindings.
            dirtyFlags = 8L;
        }
        introHeader.invalidateAll();
        requestRebind();
    }

    public static class ScanCodeClickListener implements View.OnClickListener {
        private ScanCodeViewModel viewModel;

        /**
         * Returns null for a null view model, so iconImage is left with no listener.
         */
        public ScanCodeClickListener withViewModel(ScanCodeViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onScanClick(view);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The header layout is included inside slot 1, the content layout, and its binding goes
        // into slot 5. No views are mapped by id alone, so VIEWS_WITH_IDS is null.
        INCLUDES.setIncludes(1, new String[]{"include_registration_intro_header"}, new int[]{5}, new int[]{R.layout.include_registration_intro_header});
        VIEWS_WITH_IDS = null;
    }
}
