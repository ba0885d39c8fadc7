/*
 * Holds the settings, TCF data, localization and lists a TCF consent view needs, and derives two
 * flags from the settings' TCF2Settings once, at construction. It builds the consent and
 * legitimate interest toggles for one purpose state, and formatBidiLabel combines a label with its
 * legal basis for text that mixes writing directions.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.ArrayList;
import java.util.List;

public final class TcfConsentInfo extends SettingsHolder {
    public final UsercentricsSettings settings;
    public final TCFData tcfData;
    public final LegalBasisLocalization legalBasisLocalization;
    public final RingBuffer vendorList;
    public final List purposes;
    public final List features;
    public final ApiClient tcfBridge;
    public final String language;
    public final List specialFeatures;
    public final boolean legitimateInterestEnabled;
    public final boolean consentEnabled;

    public TcfConsentInfo(UsercentricsSettings settings, TCFData tcfData, LegalBasisLocalization legalBasisLocalization, RingBuffer vendorList, List purposes, List features, ApiClient tcfBridge, String language, List specialFeatures) {
        super(settings);
        // These calls throw NullPointerException on a null argument; tcfData, vendorList and
        // tcfBridge are not checked and may be null.
        settings.getClass();
        legalBasisLocalization.getClass();
        purposes.getClass();
        features.getClass();
        language.getClass();
        specialFeatures.getClass();
        this.settings = settings;
        this.tcfData = tcfData;
        this.legalBasisLocalization = legalBasisLocalization;
        this.vendorList = vendorList;
        this.purposes = purposes;
        this.features = features;
        this.tcfBridge = tcfBridge;
        this.language = language;
        this.specialFeatures = specialFeatures;
        // A null t throws here, before either flag is set. legitimateInterestEnabled is the
        // negation of z and consentEnabled copies A; both stay fixed after construction.
        TCF2Settings tCF2Settings = settings.t;
        tCF2Settings.getClass();
        this.legitimateInterestEnabled = !tCF2Settings.z;
        this.consentEnabled = tCF2Settings.A;
    }

    // Wraps the label in a right-to-left embedding and the legal basis in a left-to-right one.
    public static String formatBidiLabel(String label, String legalBasis) {
        // Five parts are joined in order, which puts the legal basis in parentheses after a space,
        // following the label.
        return StringUtil.concat("\u202b", label, "\u202c \u202a(", legalBasis, ")\u202c");
    }

    /**
     * Returns zero, one or two ToggleItems: consent first when showConsent is set, then legitimate
     * interest when showLegitimateInterest is set. With both flags false the list is empty.
     */
    public final ArrayList buildConsentItems(TcfPurposeState state) {
        ArrayList arrayList = new ArrayList();
        boolean showConsent = state.showConsent;
        UsercentricsSettings usercentricsSettings = this.settings;
        if (showConsent) {
            TCF2Settings tCF2Settings = usercentricsSettings.t;
            tCF2Settings.getClass();
            // The toggle gets TCF2Settings.o here, or p for legitimate interest, as its second
            // argument, false as its third, and the current value from the state.
            arrayList.add(new ToggleItem("consent", tCF2Settings.o, false, state.consent));
        }
        if (state.showLegitimateInterest) {
            TCF2Settings tCF2Settings2 = usercentricsSettings.t;
            tCF2Settings2.getClass();
            arrayList.add(new ToggleItem("legitimateInterest", tCF2Settings2.p, false, state.legitimateInterest));
        }
        return arrayList;
    }
}
