/*
 * Binds the ID scan screen to a ScanIdViewModel. Clicks on the next button and checked changes in
 * the radio group go to the view model, its important-tips string is shown as HTML in the status
 * text, and the model is passed on to the header and progress includes. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits under the lock, updates only the views whose bits are set, then runs both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewExtensionsKt;

public class ScanIdBinding extends ScanIdBindingBase {

    /**
     * Both tables are filled in the static block near the end of the class, which runs at class
     * initialisation before any constructor uses them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mRootLayout;
    private final LinearLayout mContentLayout;
    private final IndicatorAltBinding mIntroHeader;
    private final TextView mStatusText;
    /**
     * Created on the first rebind that has a view model, then re-pointed at the current model on
     * later rebinds.
     */
    private ScanIdBinding.ScanIdCheckedListener mCheckedListener;
    private ScanIdBinding.ScanIdClickListener mClickListener;
    /**
     * Bits: 0x1 progress include, 0x2 important tips, 0x4 view model, 0x8 invalidate all. The
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ScanIdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ScanIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 content layout, 2 status text, 3 radio group, 4 next button, 5 header
        // include, 6 progress include, and 7 to 12 the six radio buttons mapped by id. The 2 is
        // the number of local observable slots.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (ProgressTextBinding) bindings[6]
                , (RadioGroup) bindings[3]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[8]
        );
        this.mNextButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mIntroHeader = (IndicatorAltBinding) bindings[5];
        setContainedBinding(this.mIntroHeader);
        this.mStatusText = (TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner o) {
        super.setLifecycleOwner(o);
        this.mIntroHeader.setLifecycleOwner(o);
        this.mProgressView.setLifecycleOwner(o);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIntroHeader.hasPendingBindings()) {
            return true;
        }
        if (this.mProgressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.mIntroHeader.invalidateAll();
        this.mProgressView.invalidateAll();
        requestRebind();
    }

    private boolean onChangeImportantTips(androidx.databinding.ObservableField<String> importantTips, int fieldId) {
        // Only field id 0 sets the tips bit 0x2; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressView(ProgressTextBinding progressView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the progress include and slot 1 to the important-tips field registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView((ProgressTextBinding) object, fieldId);
            case 1 :
                return onChangeImportantTips((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanIdBinding.ScanIdCheckedListener androidDatabindingAdapterRadioGroupCheckedAttrChanged = null;
        ScanIdBinding.ScanIdClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        String activityRegisterPartResultsViewModelImportantTipsGet = null;
        com.selmezo.registration.ui.scanid.ScanIdViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> activityRegisterPartResultsViewModelImportantTips = null;

        // Mask 0xe (tips, view model, invalidate-all) re-reads the tips, and mask 0xc (view model,
        // invalidate-all) rewires the listeners and includes. For example, a tips change alone
        // sets 0x2, and 0x2 & 0xc is 0, so only the status text is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.importantTips
                    activityRegisterPartResultsViewModelImportantTips = viewModel.getImportantTips();
                }
                // Slot 1 follows the current tips field, or is cleared when there is none, so
                // later set calls on the field reach onFieldChange.
                updateRegistration(1, activityRegisterPartResultsViewModelImportantTips);


                if (activityRegisterPartResultsViewModelImportantTips != null) {
                    // read viewModel.importantTips.get()
                    activityRegisterPartResultsViewModelImportantTipsGet = activityRegisterPartResultsViewModelImportantTips.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {






                // With no view model both listener locals stay null, so the apply step below
                // removes the button and radio group listeners.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (mClickListener == null) ? (mClickListener = new ScanIdBinding.ScanIdClickListener()) : mClickListener;
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onCheckedChange
                    androidDatabindingAdapterRadioGroupCheckedAttrChanged = (mCheckedListener == null) ? (mCheckedListener = new ScanIdBinding.ScanIdCheckedListener()) : mCheckedListener;
                    androidDatabindingAdapterRadioGroupCheckedAttrChanged = androidDatabindingAdapterRadioGroupCheckedAttrChanged.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mNextButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.mIntroHeader.setItem(viewModel);
            this.mProgressView.setViewModel(viewModel);
            // The null third argument means no attribute-change listener, so only the view model's
            // checked-change callback is installed.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mRadioGroup, androidDatabindingAdapterRadioGroupCheckedAttrChanged, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewExtensionsKt.setHtmlText(this.mStatusText, activityRegisterPartResultsViewModelImportantTipsGet);
        }
        // The includes run after this binding's updates, so they see the view model handed to them
        // in this same pass.
        ViewDataBinding.executeBindingsOn(mIntroHeader);
        ViewDataBinding.executeBindingsOn(mProgressView);
    }
    // Listener Stub Implementations
    public static class ScanIdClickListener implements android.view.View.OnClickListener{
        private com.selmezo.registration.ui.scanid.ScanIdViewModel value;
        public ScanIdClickListener setViewModel(com.selmezo.registration.ui.scanid.ScanIdViewModel value) {
            this.value = value;
            return (value == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
    /**
     * Passes the group and the checked button id straight to onCheckedChange.
     */
    public static class ScanIdCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.selmezo.registration.ui.scanid.ScanIdViewModel value;
        public ScanIdCheckedListener setViewModel(com.selmezo.registration.ui.scanid.ScanIdViewModel value) {
            this.value = value;
            return (value == null ? null : this);
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            value.onCheckedChange(arg0, arg1); 
        }
    }

    // String Array for include variables.
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The progress include is placed in slot 6 under the root (0), and the header include in
        // slot 5 under the content layout (1).
        sIncludes.setIncludes(0, new String[]{"progress_view"}, new int[]{6}, new int[]{my.com.maxis.registration.R.layout.progress_view});
        sIncludes.setIncludes(1, new String[]{"include_registration_intro_header"}, new int[]{5}, new int[]{my.com.maxis.registration.R.layout.include_registration_intro_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_mykad, 7);
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_passport, 8);
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_ikad, 9);
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_mypr, 10);
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_mytentera, 11);
        sViewsWithIds.put(my.com.maxis.registration.R.id.radio_mykas, 12);
    }

    public void setViewModel(com.selmezo.registration.ui.scanid.ScanIdViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // 1 << 2 is the 0x4 view-model bit, which is part of both the 0xe and the 0xc masks,
            // so a new model refreshes every view.
            mDirtyFlags |= 1 << 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.selmezo.registration.ui.scanid.ScanIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
