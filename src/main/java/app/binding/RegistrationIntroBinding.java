/*
 * Binds the registration intro screen to an IntroViewModel using the same dirty-bit scheme.
 * setViewModel and changes of the observed message set bits; executeBindings reads and clears
 * them, re-reads the view model and updates the views. Only the message observable is registered,
 * as local field 0, and its value is passed to setHtmlText for messageText. The action button
 * forwards clicks to the view model. The included header binding follows this binding's lifecycle
 * owner, invalidation and binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ViewExtensionsKt;
import com.selmezo.registration.ui.intro.IntroViewModel;
import my.com.maxis.registration.R;

public class RegistrationIntroBinding extends IntroBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private IntroClickListener clickHandler;
    // 1: message, 2: view model, 4: full rebind
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final IndicatorAltBinding introHeader;

    public RegistrationIntroBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots are allocated, one for each view or binding cast in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private RegistrationIntroBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 is the view found by the tnc_message id; the base constructor receives it as its
        // last argument.
        super(bindingComponent, view, 1, (Button) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[5]);
        actionButton.setTag(null);
        messageText.setTag(null);
        containerLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        introHeader = (IndicatorAltBinding) bindings[4];
        setContainedBinding(introHeader);
        setRootTag(view);
        // Sets only the full-rebind bit and requests the first pass, so the views are filled even
        // before a view model is set.
        invalidateAll();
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

    public void setViewModel(IntroViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object obj) {
        if (1 == id) {
            setViewModel((IntroViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered here, so any other id cannot come from this
        // binding's observables.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitle((ObservableField) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String message;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IntroViewModel viewModel = this.viewModel;
        IntroClickListener introClickListener = null;
        // Mask 7 covers all three bits, so the message is re-read and re-registered on any change,
        // including a view model change with no message change.
        if ((7 & dirtyFlags) != 0) {
            ObservableField<String> message2;
            if (viewModel != null) {
                message2 = viewModel.getMessage();
            } else {
                message2 = null;
            }
            updateRegistration(0, message2);
            if (message2 != null) {
                message = message2.get();
            } else {
                message = null;
            }
            // 6 is view model plus full rebind. A message change alone (flags 1) keeps the current
            // click listener, because the setOnClickListener call below uses the same mask.
            if ((6 & dirtyFlags) != 0 && viewModel != null) {
                IntroClickListener introClickListener2 = this.clickHandler;
                if (introClickListener2 == null) {
                    introClickListener2 = new IntroClickListener();
                    this.clickHandler = introClickListener2;
                }
                introClickListener = introClickListener2.withViewModel(viewModel);
            }
        } else {
            message = null;
        }
        if ((6 & dirtyFlags) != 0) {
            actionButton.setOnClickListener(introClickListener);
            // The header binding gets the same view model as its item.
            introHeader.setItem(viewModel);
        }
        if ((7 & dirtyFlags) != 0) {
            ViewExtensionsKt.setHtmlText(messageText, message);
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
            // Full-rebind bit 4 is part of both masks, 7 and 6, so every view is refreshed.
            dirtyFlags = 4L;
        }
        introHeader.invalidateAll();
        requestRebind();
    }

    public static class IntroClickListener implements View.OnClickListener {
        private IntroViewModel viewModel;

        /**
         * Returns null when the view model is null, so the button ends up with no listener.
         */
        public IntroClickListener withViewModel(IntroViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onContinueClick(view);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The header is included inside slot 1, the container layout, and its binding is stored in
        // slot 4.
        INCLUDES.setIncludes(1, new String[]{"include_registration_intro_header"}, new int[]{4}, new int[]{R.layout.include_registration_intro_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tnc_message, 5);
    }
}
