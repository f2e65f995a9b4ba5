/*
 * Binds a scan-ID detail screen to a ScanIdDetailViewModel in both directions; the screen has six
 * text inputs, a title, a subtitle, a status image, a submit button and a footer. Observable
 * fields of the view model are registered in fifteen local slots. Each change sets one bit in
 * dirtyFlags and requests a rebind; executeBindings then reads the flags under the lock,
 * re-fetches only the affected values and pushes them to the views. Text typed into the inputs
 * flows the other way, through six inverse listeners that write it back into the matching
 * observable fields. Two included layouts, a header binding and a progress binding, get the same
 * view model and lifecycle owner and are executed after this binding's own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.ViewExtensionsKt;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

public class FibreScanIdDetailBinding extends AbstractFibreScanIdDetailBinding  {

    /**
     * Describes the two included layouts. The view in binding slot 0 hosts progress_view, whose
     * binding lands in slot 14, and the view in slot 1 hosts the intro header layout, whose
     * binding lands in slot 13. 15 is the total slot count and must match the count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0
            , new String[] {"progress_view"}
            , new int[] {14}
            , new int[] {my.com.maxis.registration.R.layout.progress_view});
        sIncludes.setIncludes(
            1
            , new String[] {"include_fibre_registration_intro_header"}
            , new int[] {13}
            , new int[] {my.com.maxis.registration.R.layout.include_fibre_registration_intro_header});
        // Null because no views are mapped by resource id; every view this binding keeps comes
        // from the binding slots.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Slot 1, the parent into which the header layout is included.
     */
    private final LinearLayout wrapperLayout;
    /**
     * Binding of the layout included in slot 13. It is linked through setContainedBinding in the
     * constructor, receives the view model as its item, and is invalidated, checked and executed
     * together with this binding.
     */
    private final IndicatorBinding introHeader;
    private final ImageView statusImage;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * Slot 5. Its visibility follows the view model's showFooter flag, and it is hidden whenever
     * no view model is set, because the flag then defaults to false.
     */
    private final LinearLayout footerLayout;
    // variables
    private SecondActionListener secondActionListener;
    /**
     * Created on first need in executeBindings and then reused, pointed at each new view model.
     * The same applies to secondActionListener.
     */
    private FirstActionListener firstActionListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when inputOne's text changes: reads the current text and stores it in the view
            // model's inputOneText field. If the view model or that field is null, the edit is
            // dropped and kept nowhere. mViewModel is read when the callback runs, not captured,
            // so the same listener keeps working after the view model is replaced.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputOne);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputOneText != null
            boolean viewModelFirstFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputOneText
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstFieldText = viewModel1.getInputOneText();

                viewModelFirstFieldTextJavaLangObjectNull = (viewModelFirstFieldText) != (null);
                if (viewModelFirstFieldTextJavaLangObjectNull) {




                    // Setting the field notifies observers, which sets dirty bit 0x2 through
                    // onChangeInputOneText and schedules a rebind that writes this text back to
                    // inputOne.
                    viewModelFirstFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the first callback, for inputTwo and its inputTwoText field; a write
            // here comes back as dirty bit 0x4000.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTwo);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputTwoText != null
            boolean viewModelSecondFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputTwoText
            androidx.databinding.ObservableField<java.lang.String> viewModelSecondFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecondFieldText = viewModel1.getInputTwoText();

                viewModelSecondFieldTextJavaLangObjectNull = (viewModelSecondFieldText) != (null);
                if (viewModelSecondFieldTextJavaLangObjectNull) {




                    viewModelSecondFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener thirdFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for inputThree and inputThreeText; the write returns as dirty bit 0x2000.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputThree);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputThreeText != null
            boolean viewModelThirdFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputThreeText
            androidx.databinding.ObservableField<java.lang.String> viewModelThirdFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelThirdFieldText = viewModel1.getInputThreeText();

                viewModelThirdFieldTextJavaLangObjectNull = (viewModelThirdFieldText) != (null);
                if (viewModelThirdFieldTextJavaLangObjectNull) {




                    viewModelThirdFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fourthFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for inputFour and inputFourText; the write returns as dirty bit 0x400.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFour);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputFourText != null
            boolean viewModelFourthFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputFourText
            androidx.databinding.ObservableField<java.lang.String> viewModelFourthFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFourthFieldText = viewModel1.getInputFourText();

                viewModelFourthFieldTextJavaLangObjectNull = (viewModelFourthFieldText) != (null);
                if (viewModelFourthFieldTextJavaLangObjectNull) {




                    viewModelFourthFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fifthFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for inputFive and inputFiveText; the write returns as dirty bit 0x1.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFive);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputFiveText != null
            boolean viewModelFifthFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputFiveText
            androidx.databinding.ObservableField<java.lang.String> viewModelFifthFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFifthFieldText = viewModel1.getInputFiveText();

                viewModelFifthFieldTextJavaLangObjectNull = (viewModelFifthFieldText) != (null);
                if (viewModelFifthFieldTextJavaLangObjectNull) {




                    viewModelFifthFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener sixthFieldCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for inputSix and inputSixText; the write returns as dirty bit 0x80.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSix);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputSixText != null
            boolean viewModelSixthFieldTextJavaLangObjectNull = false;
            // viewModel
            ScanIdDetailViewModel viewModel1 = mViewModel;
            // viewModel.inputSixText
            androidx.databinding.ObservableField<java.lang.String> viewModelSixthFieldText = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSixthFieldText = viewModel1.getInputSixText();

                viewModelSixthFieldTextJavaLangObjectNull = (viewModelSixthFieldText) != (null);
                if (viewModelSixthFieldTextJavaLangObjectNull) {




                    viewModelSixthFieldText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flag
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view and fills an array of 15 slots, using
     * sIncludes to create the included bindings at slots 13 and 14.
     */
    public FibreScanIdDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the button in slot 12, six TextInputEditText slots and the progress binding in slot
     * 14 to the superclass. Each cast throws ClassCastException if the layout's view in that slot
     * has another type.
     */
    private FibreScanIdDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (app.binding.ProgressTextBinding) bindings[14]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it.
        this.submitButton.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.inputFour.setTag(null);
        this.inputFive.setTag(null);
        this.inputSix.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wrapperLayout = (android.widget.LinearLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.introHeader = (app.binding.IndicatorBinding) bindings[13];
        // Links the header binding to this one so the library treats it as part of this binding's
        // hierarchy.
        setContainedBinding(this.introHeader);
        this.statusImage = (android.widget.ImageView) bindings[11];
        this.statusImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // dirtyFlags starts as -1 (every bit set); invalidateAll replaces that with only 0x10000.
        // Every mask in executeBindings includes 0x10000, so the first pass still binds every view
        // and also attaches the text watchers.
        invalidateAll();
    }
    /**
     * Passes the owner on to both included bindings so that their lifecycle-aware observers follow
     * the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.introHeader.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model without a null check and sets bit 0x8000, which is part of every mask
     * in executeBindings. The next pass therefore re-fetches every observable field, rebinds the
     * click listeners and hands the view model to the included bindings. Passing null makes that
     * pass unregister every field and bind null text, null errors, a false footer flag and null
     * click listeners.
     */
    public void setViewModel(ScanIdDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        // Tells property-change listeners on this binding that variable 1 changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Generic setter for callers that know only variable ids. Id 1 is the view model and goes to
     * setViewModel; any other id returns false and changes nothing. A value of the wrong type for
     * id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ScanIdDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot given to updateRegistration, so these cases must stay in step with executeBindings:
     * slot 0 is inputFiveText, slot 11 the progress binding, and so on. Each handler sets bit 1 <<
     * localFieldId, for example slot 14 gives 0x4000, and returns true so a rebind is scheduled.
     * An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputFiveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputOneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputSixError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInputTwoError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInputOneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShowFooter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeInputFourError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeInputSixText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeInputThreeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeInputFourText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeProgressView((app.binding.ProgressTextBinding) object, fieldId);
            case 12 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeInputThreeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeInputTwoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which the library uses when the whole observable changed, marks the slot
     * dirty. Any other field id returns false and causes no rebind.
     */
    private boolean onChangeInputFiveText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputFiveText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputOneText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputOneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputSixError(androidx.databinding.ObservableField<java.lang.String> ViewModelInputSixError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputTwoError(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTwoError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputOneError(androidx.databinding.ObservableField<java.lang.String> ViewModelInputOneError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the ObservableBoolean in slot 5, setting bit 0x20.
     */
    private boolean onChangeShowFooter(androidx.databinding.ObservableBoolean ViewModelShowFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputFourError(androidx.databinding.ObservableField<java.lang.String> ViewModelInputFourError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputSixText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputSixText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputThreeError(androidx.databinding.ObservableField<java.lang.String> ViewModelInputThreeError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputFourText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputFourText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x800 when the progress binding in slot 11 reports a whole-object change.
     */
    private boolean onChangeProgressView(app.binding.ProgressTextBinding ProgressView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputThreeText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputThreeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputTwoText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputTwoText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Bits 0x1 to 0x4000 are the fifteen observable slots,
     * 0x8000 is the view model and 0x10000 a full refresh. Each block tests its own slot bit
     * together with 0x18000, so a new view model or a full refresh updates everything, while one
     * field change updates only its own views. Example: typing into inputTwo sets 0x4000; 0x4000 &
     * 0x1c000 is non-zero, so inputTwo's text is re-read and set, while 0x4000 & 0x18002 is zero,
     * so inputOne is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the change handlers use. A change that
        // arrives during this pass sets fresh bits and is handled by the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ScanIdDetailViewModel viewModel = this.mViewModel;
        // listeners bound to the current viewModel
        SecondActionListener viewModelSecondAction = null;
        FirstActionListener viewModelFirstAction = null;
        // observable fields of the viewModel
        androidx.databinding.ObservableField<java.lang.String> viewModelInputFiveText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputOneText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputSixError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTwoError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputOneError = null;
        androidx.databinding.ObservableBoolean viewModelShowFooter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputFourError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputSixText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputThreeError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputFourText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputThreeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputTwoText = null;
        // their current values
        java.lang.String viewModelInputFiveTextGet = null;
        java.lang.String viewModelInputOneTextGet = null;
        java.lang.String viewModelInputSixErrorGet = null;
        java.lang.String viewModelInputTwoErrorGet = null;
        java.lang.String viewModelInputOneErrorGet = null;
        boolean viewModelShowFooterGet = false;
        java.lang.String viewModelInputFourErrorGet = null;
        java.lang.String viewModelInputSixTextGet = null;
        java.lang.String viewModelInputThreeErrorGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelInputFourTextGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelInputThreeTextGet = null;
        java.lang.String viewModelInputTwoTextGet = null;

        // The click listeners are retargeted to the current view model. When the view model is
        // null they stay null here, which later removes the click handlers from both views.
        if ((dirtyFlags & 0x18000L) != 0) {
                if (viewModel != null) {
                    secondActionListener = secondActionListener == null ? new SecondActionListener() : secondActionListener;
                    viewModelSecondAction = secondActionListener.setValue(viewModel);
                    firstActionListener = firstActionListener == null ? new FirstActionListener() : firstActionListener;
                    viewModelFirstAction = firstActionListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    viewModelInputFiveText = viewModel.getInputFiveText();
                }
                // Registers this binding on the current inputFiveText observable in slot 0,
                // replacing whatever observable that slot held before. With a null view model the
                // slot is emptied and the local value stays null.
                updateRegistration(0, viewModelInputFiveText);

                if (viewModelInputFiveText != null) {
                    viewModelInputFiveTextGet = viewModelInputFiveText.get();
                }
        }
        if ((dirtyFlags & 0x18002L) != 0) {
                if (viewModel != null) {
                    viewModelInputOneText = viewModel.getInputOneText();
                }
                updateRegistration(1, viewModelInputOneText);

                if (viewModelInputOneText != null) {
                    viewModelInputOneTextGet = viewModelInputOneText.get();
                }
        }
        if ((dirtyFlags & 0x18004L) != 0) {
                if (viewModel != null) {
                    viewModelInputSixError = viewModel.getInputSixError();
                }
                updateRegistration(2, viewModelInputSixError);

                if (viewModelInputSixError != null) {
                    viewModelInputSixErrorGet = viewModelInputSixError.get();
                }
        }
        if ((dirtyFlags & 0x18008L) != 0) {
                if (viewModel != null) {
                    viewModelInputTwoError = viewModel.getInputTwoError();
                }
                updateRegistration(3, viewModelInputTwoError);

                if (viewModelInputTwoError != null) {
                    viewModelInputTwoErrorGet = viewModelInputTwoError.get();
                }
        }
        if ((dirtyFlags & 0x18010L) != 0) {
                if (viewModel != null) {
                    viewModelInputOneError = viewModel.getInputOneError();
                }
                updateRegistration(4, viewModelInputOneError);

                if (viewModelInputOneError != null) {
                    viewModelInputOneErrorGet = viewModelInputOneError.get();
                }
        }
        if ((dirtyFlags & 0x18020L) != 0) {
                if (viewModel != null) {
                    viewModelShowFooter = viewModel.getShowFooter();
                }
                // Footer flag in slot 5; it stays false when the view model or the field is null.
                updateRegistration(5, viewModelShowFooter);

                if (viewModelShowFooter != null) {
                    viewModelShowFooterGet = viewModelShowFooter.get();
                }
        }
        if ((dirtyFlags & 0x18040L) != 0) {
                if (viewModel != null) {
                    viewModelInputFourError = viewModel.getInputFourError();
                }
                updateRegistration(6, viewModelInputFourError);

                if (viewModelInputFourError != null) {
                    viewModelInputFourErrorGet = viewModelInputFourError.get();
                }
        }
        if ((dirtyFlags & 0x18080L) != 0) {
                if (viewModel != null) {
                    viewModelInputSixText = viewModel.getInputSixText();
                }
                updateRegistration(7, viewModelInputSixText);

                if (viewModelInputSixText != null) {
                    viewModelInputSixTextGet = viewModelInputSixText.get();
                }
        }
        if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModel != null) {
                    viewModelInputThreeError = viewModel.getInputThreeError();
                }
                updateRegistration(8, viewModelInputThreeError);

                if (viewModelInputThreeError != null) {
                    viewModelInputThreeErrorGet = viewModelInputThreeError.get();
                }
        }
        if ((dirtyFlags & 0x18200L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(9, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x18400L) != 0) {
                if (viewModel != null) {
                    viewModelInputFourText = viewModel.getInputFourText();
                }
                updateRegistration(10, viewModelInputFourText);

                if (viewModelInputFourText != null) {
                    viewModelInputFourTextGet = viewModelInputFourText.get();
                }
        }
        // Mask 0x19000 is 0x18000 plus 0x1000, the bit of the title's slot 12.
        if ((dirtyFlags & 0x19000L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(12, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Mask 0x1a000 is 0x18000 plus 0x2000, the bit of slot 13 (inputThreeText).
        if ((dirtyFlags & 0x1a000L) != 0) {
                if (viewModel != null) {
                    viewModelInputThreeText = viewModel.getInputThreeText();
                }
                updateRegistration(13, viewModelInputThreeText);

                if (viewModelInputThreeText != null) {
                    viewModelInputThreeTextGet = viewModelInputThreeText.get();
                }
        }
        // Mask 0x1c000 is 0x18000 plus 0x4000, the bit of slot 14 (inputTwoText).
        if ((dirtyFlags & 0x1c000L) != 0) {
                if (viewModel != null) {
                    viewModelInputTwoText = viewModel.getInputTwoText();
                }
                updateRegistration(14, viewModelInputTwoText);

                if (viewModelInputTwoText != null) {
                    viewModelInputTwoTextGet = viewModelInputTwoText.get();
                }
        }

        // Runs only for a new view model or a full refresh. The submit button forwards clicks to
        // onSubmitClick and the status image to onStatusImageClick. Both included bindings receive
        // the view model, which they bind when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.submitButton.setOnClickListener(viewModelFirstAction);
            this.introHeader.setItem(viewModel);
            this.statusImage.setOnClickListener(viewModelSecondAction);
            this.progressView.setViewModel(viewModel);
        }
        // Rewrites inputOne whenever bit 0x2 or a view-model or refresh bit is set. This includes
        // the echo of the text its own inverse listener just stored.
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOne, viewModelInputOneTextGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Error text goes through the app's setError extension. When the view model or the
            // error field is missing, null is passed.
            ViewExtensionsKt.setError(this.inputOne, viewModelInputOneErrorGet);
        }
        // Watchers are attached only on a full refresh (bit 0x10000), not on every view-model
        // change. Each callback reads mViewModel at the moment the text changes, so the watchers
        // need no rebinding.
        if ((dirtyFlags & 0x10000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, firstFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, secondFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputThree, null, null, null, thirdFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFour, null, null, null, fourthFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFive, null, null, null, fifthFieldCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSix, null, null, null, sixthFieldCallback);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwo, viewModelInputTwoTextGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewExtensionsKt.setError(this.inputTwo, viewModelInputTwoErrorGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputThree, viewModelInputThreeTextGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ViewExtensionsKt.setError(this.inputThree, viewModelInputThreeErrorGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFour, viewModelInputFourTextGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            ViewExtensionsKt.setError(this.inputFour, viewModelInputFourErrorGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFive, viewModelInputFiveTextGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSix, viewModelInputSixTextGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewExtensionsKt.setError(this.inputSix, viewModelInputSixErrorGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // Footer visibility follows the boolean read above, which is false without a view
            // model.
            ViewExtensionsKt.setVisible(this.footerLayout, viewModelShowFooterGet);
        }
        // Included bindings run their own pending bindings only after this binding has handed them
        // the view model, so they pick up the new value in the same pass.
        executeBindingsOn(introHeader);
        executeBindingsOn(progressView);
    }
    // Listener Stub Implementations
    public static class SecondActionListener implements android.view.View.OnClickListener{
        private ScanIdDetailViewModel value;
        /**
         * Points the listener at a view model and returns it, or returns null for a null model so
         * that the caller installs no click listener. The same instance is reused across view
         * models, so a view holding it forwards clicks to the latest model.
         */
        public SecondActionListener setValue(ScanIdDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here when the listener was installed through setValue, since a
            // null value makes setValue return null, and null is what gets attached.
            value.onStatusImageClick(arg0)
            ;
        }
    }
    public static class FirstActionListener implements android.view.View.OnClickListener{
        private ScanIdDetailViewModel value;
        /**
         * Same contract as SecondActionListener.setValue; clicks go to onSubmitClick.
         */
        public FirstActionListener setValue(ScanIdDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSubmitClick(arg0)
            ;
        }
    }
    /**
     * Assigns 0x10000 rather than ORing it, which drops other pending bits. That is enough because
     * every mask in executeBindings contains 0x10000. Both included bindings are invalidated too,
     * then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        introHeader.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or either included binding reports pending work. This
     * binding's lock is released before the included bindings are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (introHeader.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
