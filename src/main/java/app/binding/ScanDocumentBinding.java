/*
 * Binds a document-scanning screen to its view model: four tappable rows show captured images and
 * labels, and two buttons either submit documents or proceed to liveness. Nine observable fields
 * of the view model are registered under local ids 0 to 8. A change to one of them sets the
 * matching bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of
 * those bits and refreshes only the views that depend on the changed fields. Setting the view
 * model, or invalidating everything, sets a high bit that forces every field to be re-read and
 * re-registered, while clicks are routed by source id through onItemClick to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.util.ViewExtensionsKt;

/**
 * Implements ItemClickCallback so that one onItemClick method serves all six ClickListener objects
 * created in the constructor.
 */
public class ScanDocumentBinding extends ScanDocumentBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Include table with 21 slots, one per entry in the bindings array; it is filled in by the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRow3;
    private final RelativeLayout mRow4;
    private final TextView mTextFour;
    private final TextView mTextOne;
    private final RelativeLayout mRow1;
    private final TextView mTextThree;
    private final RelativeLayout mRow2;
    private final TextView mTextTwo;
    private final RelativeLayout mRootLayout;
    /**
     * Binding of the included header layout; the lifecycle owner, invalidation, pending-binding
     * checks and executeBindings are all forwarded to it, so it stays in step with this binding.
     */
    private final IndicatorBinding mIntroHeader;
    private final LinearLayout mContentLayout;
    /**
     * Click listeners keyed by source id. Ids 1 to 4 sit on mRow1 to mRow4 and call requestCapture
     * with the same number, id 5 sits on primaryButton and submits documents, and id 6 sits on
     * secondaryButton and proceeds to liveness.
     */
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    /**
     * Bit set of pending updates, guarded by synchronized(this). 0x1 frontCaptureVisible, 0x2
     * backImage, 0x4 supportImage, 0x8 frontImage, 0x10 proofCaptureVisible, 0x20 proofImage, 0x40
     * isLoading, 0x80 supportCaptureVisible, 0x100 backCaptureVisible, 0x200 view model replaced,
     * 0x400 full invalidation. Each field's bit is 1 shifted by its local field id; for example,
     * id 3 gives 1<<3 = 0x8.
     */
    private long mDirtyFlags;

    public ScanDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree, using the include table, into a 21-slot array
        // indexed 0 to 20, and the private constructor picks views out of that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ScanDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable field ids (0 to 8) used by updateRegistration and
        // onFieldChange; the two buttons and eight image views go to the base class, which this
        // class later reads as primaryButton, secondaryButton and scanImage1 to scanImage8.
        super(bindingComponent, root, 9
                , (Button) bindings[18]
                , (Button) bindings[19]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
        );
        this.mDirtyFlags = -1L;
        // Clears the tag on each mapped view so the tag used to find it during mapping does not
        // stay on the view.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scanImage1.setTag(null);
        this.scanImage2.setTag(null);
        this.scanImage3.setTag(null);
        this.scanImage4.setTag(null);
        this.scanImage5.setTag(null);
        this.scanImage6.setTag(null);
        this.scanImage7.setTag(null);
        this.scanImage8.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mRow3 = (RelativeLayout) bindings[10];
        this.mRow3.setTag(null);
        this.mIntroHeader = (IndicatorBinding) bindings[20];
        // Marks the header as contained in this binding; its pending work is then run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.mIntroHeader);
        this.mTextFour = (TextView) bindings[12];
        this.mTextFour.setTag(null);
        this.mRow4 = (RelativeLayout) bindings[14];
        this.mRow4.setTag(null);
        this.mTextOne = (TextView) bindings[16];
        this.mTextOne.setTag(null);
        this.mRow1 = (RelativeLayout) bindings[2];
        this.mRow1.setTag(null);
        this.mTextThree = (TextView) bindings[4];
        this.mTextThree.setTag(null);
        this.mRow2 = (RelativeLayout) bindings[6];
        this.mRow2.setTag(null);
        this.mTextTwo = (TextView) bindings[8];
        this.mTextTwo.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Each listener carries its source id, which onItemClick switches on to choose the action.
        this.mClickListener6 = new ClickListener(this, 6);
        this.mClickListener4 = new ClickListener(this, 4);
        this.mClickListener2 = new ClickListener(this, 2);
        this.mClickListener5 = new ClickListener(this, 5);
        this.mClickListener3 = new ClickListener(this, 3);
        this.mClickListener1 = new ClickListener(this, 1);
        // Replaces the -1 set above with the single 0x400 bit and schedules the first bind, so the
        // first pass reads every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner o) {
        super.setLifecycleOwner(o);
        // Gives the included header the same lifecycle owner, so its bindings follow the same
        // lifecycle.
        this.mIntroHeader.setLifecycleOwner(o);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first, then the header is asked, so
        // pending work in either one makes this return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIntroHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x400 is set, yet it lies inside every field mask (each is 0x600 plus one field
            // bit). The next executeBindings therefore re-reads all nine fields and also attaches
            // the click listeners, which only this bit triggers.
            mDirtyFlags = 1024L;
        }
        this.mIntroHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange helper reacts only to fieldId 0, the whole-value notification that
     * ObservableBoolean and ObservableField send on set. It sets this field's dirty bit and
     * returns true so a rebind follows; any other fieldId returns false.
     */
    private boolean onChangeProofCaptureVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProofImage(androidx.databinding.ObservableField<String> image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportCaptureVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportImage(androidx.databinding.ObservableField<String> image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackCaptureVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackImage(androidx.databinding.ObservableField<String> image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontCaptureVisible(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontImage(androidx.databinding.ObservableField<String> image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case n must
        // handle the observable registered under n. For example, backImage is registered as 1 and
        // is cast here as ObservableField<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeFrontCaptureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBackImage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSupportImage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFrontImage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeProofCaptureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProofImage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeSupportCaptureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeBackCaptureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any view work. A field change that
        // arrives mid-pass therefore sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: false for the visibility and
        // loading inputs, null for the image strings.
        boolean viewModelFrontCaptureVisibleGet = false;
        androidx.databinding.ObservableField<String> viewModelBackImage = null;
        androidx.databinding.ObservableField<String> viewModelSupportImage = null;
        String viewModelBackImageGet = null;
        boolean viewModelProofCaptureVisibleGet = false;
        androidx.databinding.ObservableField<String> viewModelFrontImage = null;
        androidx.databinding.ObservableField<String> viewModelProofImage = null;
        androidx.databinding.ObservableBoolean viewModelFrontCaptureVisible = null;
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableBoolean viewModelProofCaptureVisible = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelSupportCaptureVisible = null;
        String viewModelFrontImageGet = null;
        androidx.databinding.ObservableBoolean viewModelBackCaptureVisible = null;
        boolean viewModelBackCaptureVisibleGet = false;
        boolean viewModelSupportCaptureVisibleGet = false;
        String viewModelSupportImageGet = null;
        String viewModelProofImageGet = null;

        // 0x7ff covers all eleven bits. Each nested mask is 0x600 plus one field's bit, so a field
        // is re-read when it changed itself, when the view model was replaced (0x200), or on full
        // invalidation (0x400). For example, a frontImage change alone gives flags 0x8, which
        // passes 0x608 but no other field mask.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.frontCaptureVisible
                    viewModelFrontCaptureVisible = viewModel.getFrontCaptureVisible();
                }
                // updateRegistration moves the change listener for id 0 onto the observable just
                // read, dropping it from any earlier one. With no view model it is given null, and
                // the field stops being watched.
                updateRegistration(0, viewModelFrontCaptureVisible);


                if (viewModelFrontCaptureVisible != null) {
                    // read viewModel.frontCaptureVisible.get()
                    viewModelFrontCaptureVisibleGet = viewModelFrontCaptureVisible.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backImage
                    viewModelBackImage = viewModel.getBackImage();
                }
                updateRegistration(1, viewModelBackImage);


                if (viewModelBackImage != null) {
                    // read viewModel.backImage.get()
                    viewModelBackImageGet = viewModelBackImage.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.supportImage
                    viewModelSupportImage = viewModel.getSupportImage();
                }
                updateRegistration(2, viewModelSupportImage);


                if (viewModelSupportImage != null) {
                    // read viewModel.supportImage.get()
                    viewModelSupportImageGet = viewModelSupportImage.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.frontImage
                    viewModelFrontImage = viewModel.getFrontImage();
                }
                updateRegistration(3, viewModelFrontImage);


                if (viewModelFrontImage != null) {
                    // read viewModel.frontImage.get()
                    viewModelFrontImageGet = viewModelFrontImage.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.proofCaptureVisible
                    viewModelProofCaptureVisible = viewModel.getProofCaptureVisible();
                }
                updateRegistration(4, viewModelProofCaptureVisible);


                if (viewModelProofCaptureVisible != null) {
                    // read viewModel.proofCaptureVisible.get()
                    viewModelProofCaptureVisibleGet = viewModelProofCaptureVisible.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.proofImage
                    viewModelProofImage = viewModel.getProofImage();
                }
                updateRegistration(5, viewModelProofImage);


                if (viewModelProofImage != null) {
                    // read viewModel.proofImage.get()
                    viewModelProofImageGet = viewModelProofImage.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateRegistration(6, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.supportCaptureVisible
                    viewModelSupportCaptureVisible = viewModel.getSupportCaptureVisible();
                }
                updateRegistration(7, viewModelSupportCaptureVisible);


                if (viewModelSupportCaptureVisible != null) {
                    // read viewModel.supportCaptureVisible.get()
                    viewModelSupportCaptureVisibleGet = viewModelSupportCaptureVisible.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backCaptureVisible
                    viewModelBackCaptureVisible = viewModel.getBackCaptureVisible();
                }
                updateRegistration(8, viewModelBackCaptureVisible);


                if (viewModelBackCaptureVisible != null) {
                    // read viewModel.backCaptureVisible.get()
                    viewModelBackCaptureVisibleGet = viewModelBackCaptureVisible.get();
                }
            }
        }
        // Click listeners are attached only on full invalidation (0x400). Replacing the view model
        // alone does not reattach them, because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.primaryButton.setOnClickListener(this.mClickListener5);
            this.secondaryButton.setOnClickListener(this.mClickListener6);
            this.mRow3.setOnClickListener(this.mClickListener3);
            this.mRow4.setOnClickListener(this.mClickListener4);
            this.mRow1.setOnClickListener(this.mClickListener1);
            this.mRow2.setOnClickListener(this.mClickListener2);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // secondaryButton is disabled while isLoading is true; with no view model or no
            // isLoading observable the value stays false, and the button is enabled.
            this.secondaryButton.setEnabled(!viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Front capture visibility drives scanImage1 and mTextThree together. The other rows
            // pair back with scanImage2 and mTextTwo, proof with scanImage3 and mTextFour, and
            // support with scanImage4 and mTextOne.
            ViewExtensionsKt.setVisible(this.scanImage1, viewModelFrontCaptureVisibleGet);
            ViewExtensionsKt.setVisible(this.mTextThree, viewModelFrontCaptureVisibleGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            ViewExtensionsKt.setVisible(this.scanImage2, viewModelBackCaptureVisibleGet);
            ViewExtensionsKt.setVisible(this.mTextTwo, viewModelBackCaptureVisibleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The back, proof and support image strings each go to two views: the row image and
            // one of scanImage6 to scanImage8; here back goes to scanImage2 and scanImage6.
            ViewExtensionsKt.setImageBitmap(this.scanImage2, viewModelBackImageGet);
            ViewExtensionsKt.setImageBitmap(this.scanImage6, viewModelBackImageGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ViewExtensionsKt.setVisible(this.scanImage3, viewModelProofCaptureVisibleGet);
            ViewExtensionsKt.setVisible(this.mTextFour, viewModelProofCaptureVisibleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ViewExtensionsKt.setImageBitmap(this.scanImage3, viewModelProofImageGet);
            ViewExtensionsKt.setImageBitmap(this.scanImage7, viewModelProofImageGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            ViewExtensionsKt.setVisible(this.scanImage4, viewModelSupportCaptureVisibleGet);
            ViewExtensionsKt.setVisible(this.mTextOne, viewModelSupportCaptureVisibleGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewExtensionsKt.setImageBitmap(this.scanImage4, viewModelSupportImageGet);
            ViewExtensionsKt.setImageBitmap(this.scanImage8, viewModelSupportImageGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The front image string is passed to scanImage5 alone.
            ViewExtensionsKt.setImageBitmap(this.scanImage5, viewModelFrontImageGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The header's item is replaced whenever the view model changes or everything is
            // invalidated, which is what mask 0x600 tests.
            this.mIntroHeader.setItem(viewModel);
        }
        // The header's own pending bindings are run on every pass, even when no bit of this
        // binding was set.
        ViewDataBinding.executeBindingsOn(this.mIntroHeader);
    }
    // Listener Stub Implementations
    // callbacks implemented in the ViewModel
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.requestCapture(1)
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel2 = null;
        // viewModel.proceedToLiveness()
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel3 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel4 = null;
        // viewModel.submitDocuments()
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel5 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel6 = null;



        // sourceId is the id given to each ClickListener in the constructor, and the view model is
        // read when the click happens, so a click with no view model set does nothing. Ids 1 to 4
        // request capture for the slot with the same number, 5 submits documents, 6 proceeds to
        // liveness, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel6 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel6.requestCapture(1);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel5 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel5.requestCapture(2);
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel4 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel4.requestCapture(3);
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel3 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel3.requestCapture(4);
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel2 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel2.submitDocuments();
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel1 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.proceedToLiveness();
                }
                break;
            }
        }
    }
    // String Array for include variables.
    static {
        // The 21 slots match the size of the bindings array. Slot 1, the content layout, holds a
        // single include whose binding lands at index 20 and is inflated from the intro header
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"include_fibre_registration_intro_header"}, new int[]{20}, new int[]{my.com.maxis.registration.R.layout.include_fibre_registration_intro_header});
        sViewsWithIds = null;
    }

    public void setViewModel(com.selmezo.registration.ui.scandocument.ScanDocumentViewModel viewModel) {
        // Sets 0x200, which lies in every field mask, so the next pass re-reads and re-registers
        // all nine observables from the new view model and updates the header.
        // notifyPropertyChanged(1) reports the change under variable id 1, the same id that
        // setVariable accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast in setViewModel.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.selmezo.registration.ui.scandocument.ScanDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
