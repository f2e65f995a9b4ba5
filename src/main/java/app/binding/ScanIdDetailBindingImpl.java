/*
 * Binds a scan-ID detail layout to a ScanIdDetailViewModel in both directions. View-model
 * observables are registered under local ids 0 to 12, and their change callbacks set matching bits
 * in dirtyFlags. executeBindings then reads only the observables whose bit, the view-model bit or
 * the full-refresh bit is set, and pushes text, errors, footer visibility and click listeners into
 * the views. Edits in the five inputs flow back through inverse listeners into the view model's
 * fields. An included intro header and an included progress view get the same view model and
 * lifecycle owner, and their bindings run at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

/**
 * Has 15 mapped view slots and 13 observed local fields, and declares one layout variable (id 1)
 * that holds the ScanIdDetailViewModel.
 */
@SuppressWarnings("unchecked") public class ScanIdDetailBindingImpl extends AbstractScanIdDetailBinding {

    /**
     * Built in the static block, this tells mapBindings which slots host included layouts and
     * which binding index each included binding takes.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Stays null, so mapBindings finds views only through their binding tags and the include
     * table.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Click-listener stubs, created on the first pass that has a non-null view model and reused
     * afterwards. Later passes only swap the view model each stub targets.
     */
    private TertiaryClickListener mViewModelOnBackClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl;
    private PrimaryClickListener mViewModelOnSubmitClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl;
    private SecondaryClickListener mViewModelOnActionClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl;

    /**
     * Inverse binding for firstInput. When the user edits the field, it copies the current text
     * into viewModel.firstInputText(), and does nothing if the view model or that field is null.
     * Setting the field fires local field 5, marks 0x20 dirty and triggers a rebind that writes
     * the same text back. TextViewBindingAdapter.setText skips that write because the content is
     * unchanged.
     */
    private InverseBindingListener firstInputWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.firstInputText().get()
            String firstInputInputTextGet__R_firstInput = TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull109 = false;

            // viewModel.firstInputText()
            ObservableField<String> firstInputViewModelFirstInput104 = null;
            // viewModel
            ScanIdDetailViewModel viewModel111 = viewModel;

            // The view model is read at call time, so a watcher installed once keeps following
            // whatever setViewModel last assigned.
            viewModelJavaLangObjectNull109 = (viewModel111) != (null);
            if (viewModelJavaLangObjectNull109) {


                firstInputViewModelFirstInput104 = viewModel111.firstInputText();
                // viewModel.firstInputText() != null
                boolean firstInputViewModelFirstInputJavaLangObjectNull107 = false;

                firstInputViewModelFirstInputJavaLangObjectNull107 = (firstInputViewModelFirstInput104) != (null);
                if (firstInputViewModelFirstInputJavaLangObjectNull107) {
                    firstInputViewModelFirstInput104.set(firstInputInputTextGet__R_firstInput);
                }
            }
        }
    };
    /**
     * Works like firstInputWatcher, but for secondInput and viewModel.secondInputText(). The new
     * value echoes back through local field 10 (bit 0x400).
     */
    private InverseBindingListener secondInputWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.secondInputText().get()
            String secondInputInputTextGet__R_firstInput = TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull115 = false;

            // viewModel.secondInputText()
            ObservableField<String> secondInputViewModelSecondInput110 = null;
            // viewModel
            ScanIdDetailViewModel viewModel117 = viewModel;

            viewModelJavaLangObjectNull115 = (viewModel117) != (null);
            if (viewModelJavaLangObjectNull115) {


                secondInputViewModelSecondInput110 = viewModel117.secondInputText();
                // viewModel.secondInputText() != null
                boolean secondInputViewModelSecondInputJavaLangObjectNull113 = false;

                secondInputViewModelSecondInputJavaLangObjectNull113 = (secondInputViewModelSecondInput110) != (null);
                if (secondInputViewModelSecondInputJavaLangObjectNull113) {
                    secondInputViewModelSecondInput110.set(secondInputInputTextGet__R_firstInput);
                }
            }
        }
    };
    /**
     * Works like firstInputWatcher, but for thirdInput and viewModel.thirdInputText(). The new
     * value echoes back through local field 3 (bit 0x8).
     */
    private InverseBindingListener thirdInputWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdInputText().get()
            String thirdInputInputTextGet__R_firstInput = TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull121 = false;

            // viewModel.thirdInputText()
            ObservableField<String> thirdInputViewModelThirdInput116 = null;
            // viewModel
            ScanIdDetailViewModel viewModel123 = viewModel;

            viewModelJavaLangObjectNull121 = (viewModel123) != (null);
            if (viewModelJavaLangObjectNull121) {


                thirdInputViewModelThirdInput116 = viewModel123.thirdInputText();
                // viewModel.thirdInputText() != null
                boolean thirdInputViewModelThirdInputJavaLangObjectNull119 = false;

                thirdInputViewModelThirdInputJavaLangObjectNull119 = (thirdInputViewModelThirdInput116) != (null);
                if (thirdInputViewModelThirdInputJavaLangObjectNull119) {
                    thirdInputViewModelThirdInput116.set(thirdInputInputTextGet__R_firstInput);
                }
            }
        }
    };
    /**
     * Works like firstInputWatcher, but for fourthInput and viewModel.fourthInputText(). The new
     * value echoes back through local field 4 (bit 0x10).
     */
    private InverseBindingListener fourthInputWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.fourthInputText().get()
            String fourthInputInputTextGet__R_firstInput = TextViewBindingAdapter.getTextString(fourthInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull127 = false;

            // viewModel.fourthInputText()
            ObservableField<String> fourthInputViewModelFourthInput122 = null;
            // viewModel
            ScanIdDetailViewModel viewModel129 = viewModel;

            viewModelJavaLangObjectNull127 = (viewModel129) != (null);
            if (viewModelJavaLangObjectNull127) {


                fourthInputViewModelFourthInput122 = viewModel129.fourthInputText();
                // viewModel.fourthInputText() != null
                boolean fourthInputViewModelFourthInputJavaLangObjectNull125 = false;

                fourthInputViewModelFourthInputJavaLangObjectNull125 = (fourthInputViewModelFourthInput122) != (null);
                if (fourthInputViewModelFourthInputJavaLangObjectNull125) {
                    fourthInputViewModelFourthInput122.set(fourthInputInputTextGet__R_firstInput);
                }
            }
        }
    };
    /**
     * Works like firstInputWatcher, but for fifthInput and viewModel.fifthInputText(). The new
     * value echoes back through local field 0 (bit 0x1).
     */
    private InverseBindingListener fifthInputWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.fifthInputText().get()
            String fifthInputInputTextGet__R_firstInput = TextViewBindingAdapter.getTextString(fifthInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull133 = false;

            // viewModel.fifthInputText()
            ObservableField<String> fifthInputViewModelFifthInput128 = null;
            // viewModel
            ScanIdDetailViewModel viewModel135 = viewModel;

            viewModelJavaLangObjectNull133 = (viewModel135) != (null);
            if (viewModelJavaLangObjectNull133) {


                fifthInputViewModelFifthInput128 = viewModel135.fifthInputText();
                // viewModel.fifthInputText() != null
                boolean fifthInputViewModelFifthInputJavaLangObjectNull131 = false;

                fifthInputViewModelFifthInputJavaLangObjectNull131 = (fifthInputViewModelFifthInput128) != (null);
                if (fifthInputViewModelFifthInputJavaLangObjectNull131) {
                    fifthInputViewModelFifthInput128.set(fifthInputInputTextGet__R_firstInput);
                }
            }
        }
    };
    /**
     * Bit map of pending work. Bits 0x1 to 0x1000 are 1 shifted by local field ids 0 to 12, 0x2000
     * means the view model was replaced, and 0x4000 means a full refresh. The map starts with all
     * bits set until the constructor's invalidateAll replaces it with 0x4000. Access happens under
     * the instance lock.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayout introHeaderContainer;
    private final TextView actionLabel;
    private final IndicatorAltBinding introHeaderBinding;
    private final ImageView backButton;
    private final TextView titleText;
    private final TextView subtitleText;
    private final LinearLayout footerLayout;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array, one slot per bound view or
     * included binding, and the result goes to the private constructor.
     */
    public ScanIdDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap)
        );
    }
    private ScanIdDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the local field count, covering ids 0 to 12 used by updateRegistration and
        // onFieldChange. Slot 12 is the button, slots 8, 9, 5, 6 and 7 are the first to fifth
        // inputs, and slot 14 is the included progress binding.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (ProgressTextBinding) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate each view, freeing the view tag
        // once the views are held in fields.
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introHeaderContainer = (LinearLayout) bindings[1];
        this.introHeaderContainer.setTag(null);
        this.actionLabel = (TextView) bindings[10];
        this.actionLabel.setTag(null);
        this.introHeaderBinding = (IndicatorAltBinding) bindings[13];
        // The included intro header becomes a child binding, so its pending state and rebinds are
        // tied to this one.
        setContainedBinding(this.introHeaderBinding);
        this.backButton = (ImageView) bindings[11];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. 0x4000 alone is enough because every branch
        // mask in executeBindings includes it.
        synchronized(this) {
                this.dirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated too, so they redraw when executeBindingsOn runs
        // them at the end of the next pass.
        introHeaderBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set or either included binding
        // still has unexecuted changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (introHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable. Any other id returns false, so the caller knows
        // this layout does not declare it.
        if (1 == variableId) {
            setViewModel((ScanIdDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks it dirty and schedules a rebind. The actual reads,
     * registrations and view updates happen later in executeBindings.
     */
    public void setViewModel(ScanIdDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // 0x2000 is in every read mask, so the next pass re-reads all observables from the
                // new view model and moves each registration to it.
                this.dirtyFlags |= 0x2000L;
        }
        // Uses the same id 1 as setVariable, so observers of this binding learn that the variable
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so their observation follows the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introHeaderBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings. The object is cast
        // to the type registered under that id, for example the ObservableBoolean footer flag
        // under id 11.
        switch (localFieldId) {
            case 0 :
                return onFifthInputTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondInputErrorChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onThirdInputTextChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onFourthInputTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onFirstInputTextChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onProgressChanged((ProgressTextBinding) object, fieldId);
            case 7 :
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onFifthInputErrorChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onFirstInputErrorChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onSecondInputTextChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onFooterVisibleChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onThirdInputErrorChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id an ObservableField or ObservableBoolean
     * reports for a whole-value change. It ORs its bit (1 shifted by its local id) into dirtyFlags
     * and returns true so ViewDataBinding schedules a rebind. Any other fieldId is ignored and
     * returns false.
     */
    private boolean onFifthInputTextChanged(ObservableField<String> ViewModelFifthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondInputErrorChanged(ObservableField<String> ViewModelSecondInputError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdInputTextChanged(ObservableField<String> ViewModelThirdInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthInputTextChanged(ObservableField<String> ViewModelFourthInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstInputTextChanged(ObservableField<String> ViewModelFirstInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is outside the 0x7fbf read mask, so on its own this flag makes hasPendingBindings
     * true but causes no reads. The progress binding still runs through executeBindingsOn at the
     * end of every pass.
     */
    private boolean onProgressChanged(ProgressTextBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthInputErrorChanged(ObservableField<String> ViewModelFifthInputError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstInputErrorChanged(ObservableField<String> ViewModelFirstInputError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondInputTextChanged(ObservableField<String> ViewModelSecondInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterVisibleChanged(ObservableBoolean ViewModelFooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdInputErrorChanged(ObservableField<String> ViewModelThirdInputError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals stay null or false unless their branch runs. A branch that ran with a null view
        // model therefore writes null text, null errors, false visibility or no listener to the
        // views.
        java.lang.String secondInputError = null;
        ObservableField<String> viewModelSecondInputError = null;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewView = null;
        android.view.View.OnClickListener viewModelOnSubmitClickAndroidViewView = null;
        android.view.View.OnClickListener viewModelOnActionClickAndroidViewView = null;
        java.lang.String subtitleTextGet = null;
        java.lang.String titleTextGet = null;
        boolean footerVisibleGet = false;
        ObservableBoolean viewModelFooterVisible = null;
        java.lang.String secondInputInputTextGet = null;
        ObservableField<String> viewModelFirstInputError = null;
        ObservableField<String> fifthInputViewModelFifthInput = null;
        java.lang.String fifthInputViewModelFifthInputInputTextGet = null;
        java.lang.String thirdInputViewModelThirdInputInputTextGet = null;
        ProgressTextBinding progressBinding = this.progressBinding;
        ScanIdDetailViewModel viewModel = this.viewModel;
        java.lang.String thirdInputViewModelThirdInputError = null;
        ObservableField<String> viewModelThirdInputError = null;
        ObservableField<String> thirdInputViewModelThirdInput = null;
        java.lang.String fourthInputViewModelFourthInputInputTextGet = null;
        java.lang.String firstInputViewModelFirstInputInputTextGet = null;
        ObservableField<String> subtitleTextViewModelSubtitleTextGet = null;
        ObservableField<String> fourthInputViewModelFourthInput = null;
        ObservableField<String> titleTextViewModelTitleTextGet = null;
        ObservableField<String> firstInputViewModelFirstInput = null;
        java.lang.String fifthInputViewModelFifthInputError = null;
        ObservableField<String> viewModelFifthInputError = null;
        java.lang.String firstInputViewModelFirstInputError = null;
        ObservableField<String> secondInputViewModelSecondInput = null;

        // 0x7fbf covers every bit from 0x1 to 0x4000 except the progress bit 0x40, so any other
        // change enters the read phase.
        if ((dirtyFlags & 0x7fbfL) != 0) {

                // Each branch below runs when its own field bit, the view-model bit 0x2000 or the
                // full-refresh bit 0x4000 is set. Example: after an edit in firstInput only 0x20
                // is set. Then 0x20 & 0x6001 is 0 and this branch is skipped, while 0x20 & 0x6020
                // is non-zero and firstInputText is read again.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fifthInputText()
                            fifthInputViewModelFifthInput = viewModel.fifthInputText();
                        }
                        // Moves the listener for local id 0 onto the current fifthInputText field
                        // and drops the one on any earlier view model's field. With a null field
                        // it only unregisters.
                        updateRegistration(0, fifthInputViewModelFifthInput);


                        if (fifthInputViewModelFifthInput != null) {
                            // read viewModel.fifthInputText().get()
                            fifthInputViewModelFifthInputInputTextGet = fifthInputViewModelFifthInput.get();
                        }
                }
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.secondInputError()
                            viewModelSecondInputError = viewModel.secondInputError();
                        }
                        updateRegistration(1, viewModelSecondInputError);


                        if (viewModelSecondInputError != null) {
                            // read viewModel.secondInputError().get()
                            secondInputError = viewModelSecondInputError.get();
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitleText
                            subtitleTextViewModelSubtitleTextGet = viewModel.getSubtitleText();
                        }
                        // Subtitle and title are read through property getters rather than
                        // methods, but they are registered and read the same way as the inputs.
                        updateRegistration(2, subtitleTextViewModelSubtitleTextGet);


                        if (subtitleTextViewModelSubtitleTextGet != null) {
                            // read viewModel.subtitleText.get()
                            subtitleTextGet = subtitleTextViewModelSubtitleTextGet.get();
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thirdInputText()
                            thirdInputViewModelThirdInput = viewModel.thirdInputText();
                        }
                        updateRegistration(3, thirdInputViewModelThirdInput);


                        if (thirdInputViewModelThirdInput != null) {
                            // read viewModel.thirdInputText().get()
                            thirdInputViewModelThirdInputInputTextGet = thirdInputViewModelThirdInput.get();
                        }
                }
                // Listeners depend only on the view model itself, so only bits 0x2000 and 0x4000
                // matter. With a null view model all three stay null, and the views lose their
                // click handlers.
                if ((dirtyFlags & 0x6000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onBackClick
                            viewModelOnBackClickAndroidViewView = (((mViewModelOnBackClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl == null) ? (mViewModelOnBackClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl = new TertiaryClickListener()) : mViewModelOnBackClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl).setViewModel(viewModel));
                        }

                        if (viewModel != null) {
                            // read viewModel::onSubmitClick
                            viewModelOnSubmitClickAndroidViewView = (((mViewModelOnSubmitClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl == null) ? (mViewModelOnSubmitClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl = new PrimaryClickListener()) : mViewModelOnSubmitClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl).setViewModel(viewModel));
                        }

                        if (viewModel != null) {
                            // read viewModel::onActionClick
                            viewModelOnActionClickAndroidViewView = (((mViewModelOnActionClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl == null) ? (mViewModelOnActionClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl = new SecondaryClickListener()) : mViewModelOnActionClickAndroidViewViewSetterOnClickAndroidViewOnClickListenerImpl).setViewModel(viewModel));
                        }
                }
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fourthInputText()
                            fourthInputViewModelFourthInput = viewModel.fourthInputText();
                        }
                        updateRegistration(4, fourthInputViewModelFourthInput);


                        if (fourthInputViewModelFourthInput != null) {
                            // read viewModel.fourthInputText().get()
                            fourthInputViewModelFourthInputInputTextGet = fourthInputViewModelFourthInput.get();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstInputText()
                            firstInputViewModelFirstInput = viewModel.firstInputText();
                        }
                        updateRegistration(5, firstInputViewModelFirstInput);


                        if (firstInputViewModelFirstInput != null) {
                            // read viewModel.firstInputText().get()
                            firstInputViewModelFirstInputInputTextGet = firstInputViewModelFirstInput.get();
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleText
                            titleTextViewModelTitleTextGet = viewModel.getTitleText();
                        }
                        updateRegistration(7, titleTextViewModelTitleTextGet);


                        if (titleTextViewModelTitleTextGet != null) {
                            // read viewModel.titleText.get()
                            titleTextGet = titleTextViewModelTitleTextGet.get();
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fifthInputError()
                            viewModelFifthInputError = viewModel.fifthInputError();
                        }
                        updateRegistration(8, viewModelFifthInputError);


                        if (viewModelFifthInputError != null) {
                            // read viewModel.fifthInputError().get()
                            fifthInputViewModelFifthInputError = viewModelFifthInputError.get();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstInputError()
                            viewModelFirstInputError = viewModel.firstInputError();
                        }
                        updateRegistration(9, viewModelFirstInputError);


                        if (viewModelFirstInputError != null) {
                            // read viewModel.firstInputError().get()
                            firstInputViewModelFirstInputError = viewModelFirstInputError.get();
                        }
                }
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.secondInputText()
                            secondInputViewModelSecondInput = viewModel.secondInputText();
                        }
                        updateRegistration(10, secondInputViewModelSecondInput);


                        if (secondInputViewModelSecondInput != null) {
                            // read viewModel.secondInputText().get()
                            secondInputInputTextGet = secondInputViewModelSecondInput.get();
                        }
                }
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.footerVisible
                            viewModelFooterVisible = viewModel.getFooterVisible();
                        }
                        // Registered under id 11, which is why onFieldChange casts that id to
                        // ObservableBoolean. footerVisibleGet stays false when the view model or
                        // the flag is null.
                        updateRegistration(11, viewModelFooterVisible);


                        if (viewModelFooterVisible != null) {
                            // read viewModel.footerVisible.get()
                            footerVisibleGet = viewModelFooterVisible.get();
                        }
                }
                // 0x7000 is 0x4000 | 0x2000 | 0x1000, the same pattern as the other branches with
                // the third-error bit.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thirdInputError()
                            viewModelThirdInputError = viewModel.thirdInputError();
                        }
                        updateRegistration(12, viewModelThirdInputError);


                        if (viewModelThirdInputError != null) {
                            // read viewModel.thirdInputError().get()
                            thirdInputViewModelThirdInputError = viewModelThirdInputError.get();
                        }
                }
        }

        // Write phase. It uses the same masks as the reads above, so a view is touched only when
        // something it shows may have changed.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewView);
            this.actionLabel.setOnClickListener(viewModelOnActionClickAndroidViewView);
            // Both included bindings receive the view model here, and their own passes run at the
            // end of this method.
            this.introHeaderBinding.setItem(viewModel);
            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewView);
            this.progressBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // When the value is unchanged, TextViewBindingAdapter.setText leaves the field alone,
            // which keeps the cursor in place after inverse-binding echoes.
            TextViewBindingAdapter.setText(this.firstInput, firstInputViewModelFirstInputInputTextGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            ViewExtensionsKt.setError(this.firstInput, firstInputViewModelFirstInputError);
        }
        // Text watchers are installed only on a full refresh. The inverse listeners look up the
        // view model themselves, so they need no reinstall when it changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fifthInputWatcher);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, secondInputInputTextGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            ViewExtensionsKt.setError(this.secondInput, secondInputError);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, thirdInputViewModelThirdInputInputTextGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            ViewExtensionsKt.setError(this.thirdInput, thirdInputViewModelThirdInputError);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInput, fourthInputViewModelFourthInputInputTextGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.fifthInput, fifthInputViewModelFifthInputInputTextGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            ViewExtensionsKt.setError(this.fifthInput, fifthInputViewModelFifthInputError);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            ViewExtensionsKt.setVisible(this.footerLayout, footerVisibleGet);
        }
        // Runs any pending bindings of the included layouts right after this one, so the header
        // and progress views update in the same pass.
        executeBindingsOn(introHeaderBinding);
        executeBindingsOn(progressBinding);
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ScanIdDetailViewModel value;
        /**
         * Stores the target and returns this, or null for a null model, so executeBindings can
         * pass the result straight to setOnClickListener.
         */
        public SecondaryClickListener setViewModel(ScanIdDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on actionLabel, and forwards the click to the stored model's
            // onActionClick.
            this.value.onActionClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private ScanIdDetailViewModel value;
        /**
         * Same contract as SecondaryClickListener.setViewModel.
         */
        public PrimaryClickListener setViewModel(ScanIdDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on submitButton, and forwards the click to onSubmitClick.
            this.value.onSubmitClick(arg0);
        }
    }
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private ScanIdDetailViewModel value;
        /**
         * Same contract as SecondaryClickListener.setViewModel.
         */
        public TertiaryClickListener setViewModel(ScanIdDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on backButton, and forwards the click to onBackClick.
            this.value.onBackClick(arg0);
        }
    }

    static {
        // 15 slots, matching the mapBindings call. Slot 0, the root layout, includes progress_view
        // as binding 14, and slot 1, the header container, includes the intro header layout as
        // binding 13.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[] {"progress_view"}, new int[] {14}, new int[] {my.com.maxis.registration.R.layout.progress_view});
        includes.setIncludes(1, new String[] {"include_registration_intro_header"}, new int[] {13}, new int[] {my.com.maxis.registration.R.layout.include_registration_intro_header});
        viewIdMap = null;
    }
}
