/*
 * Holds four observable flags for a registration header and maps each flag to a drawable or color
 * resource id. An active flag selects the solid drawable and android.R.color.black, while an
 * inactive one selects the other drawable and R.color.history_downloaded_header. The int getters
 * compute from the current flag value and are not observable themselves. A binding sees a new
 * resource only when it re-evaluates after the matching ObservableBoolean changes, which callers
 * trigger by setting the flag returned from its getter.
 */
package app.registration.header;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import my.com.maxis.registration.R;

public abstract class RegistrationHeaderViewModel extends ViewModel {

    private ObservableBoolean headerActive;
    private ObservableBoolean fibreActive;

    //step 1
    private ObservableBoolean step1Active;

    //step 2
    private ObservableBoolean step2Active;

    /**
     * All flags start false, so every resource getter first returns its inactive resource.
     */
    public RegistrationHeaderViewModel(){
        headerActive = new ObservableBoolean(false);
        fibreActive = new ObservableBoolean(false);
        step1Active = new ObservableBoolean(false);
        step2Active = new ObservableBoolean(false);
    }

    public final ObservableBoolean getStep1Active(){
        return this.step1Active;
    }

    public final ObservableBoolean getStep2Active() {
        return this.step2Active;
    }

    public final ObservableBoolean getFibreActive() {
        return this.fibreActive;
    }

    /**
     * Only fibreActive drives this color and the two getFibreIcon getters. The step icons below
     * read step1Active or step2Active instead.
     */
    public final int getFibreTextColor() {
        return this.fibreActive.get() ? android.R.color.black : R.color.history_downloaded_header;
    }

    public final int getFibreIcon1() {
        return this.fibreActive.get() ? R.drawable.ic_registration_fibre_header_solid_1 : R.drawable.ic_registration_header_1;
    }

    public final int getFibreIcon2() {
        return this.fibreActive.get() ? R.drawable.ic_registration_header_solid_2 : R.drawable.ic_registration_header_2;
    }

    /**
     * Example: with step2Active set to true this returns the solid fibre step-3 drawable, and
     * after set(false) it returns ic_registration_header_3.
     */
    public final int getStep2FibreIcon() {
        return this.step2Active.get() ? R.drawable.ic_fibre_registration_header_solid_3 : R.drawable.ic_registration_header_3;
    }

    public final int getStep1FibreIcon() {
        return this.step1Active.get() ? R.drawable.ic_fibre_registration_header_solid_2 : R.drawable.ic_registration_header_2;
    }

    public final int getStep1TextColor() {
        return this.step1Active.get() ? android.R.color.black : R.color.history_downloaded_header;
    }

    public final int getStep2TextColor() {
        return this.step2Active.get() ? android.R.color.black : R.color.history_downloaded_header;
    }

    public final int getStep2HeaderIcon() {
        return this.step2Active.get() ? R.drawable.ic_registration_header_solid_3 : R.drawable.ic_registration_header_3;
    }

    public final int getStep2HeaderColor() {
        return this.step2Active.get() ? android.R.color.black : R.color.history_downloaded_header;
    }

    public final int getHeaderIcon() {
        return this.headerActive.get() ? R.drawable.ic_registration_header_solid_1 : R.drawable.ic_registration_header_1;
    }

    public final int getHeaderTextColor() {
        return this.headerActive.get() ? android.R.color.black : R.color.history_downloaded_header;
    }

    public final ObservableBoolean getHeaderActive() {
        return headerActive;
    }
}
