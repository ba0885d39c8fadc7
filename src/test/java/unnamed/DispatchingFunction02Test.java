package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunction02Test {

    @Test
    public void tcfStacksAreSortedAndConsentedThroughAnyPurposeOrFeature() {
        TCFData data = new TCFData("tc", List.of(new TCFStack(7, List.of(1), List.of(2)),
                new TCFStack(3, List.of(4), List.of(2)), new TCFStack(5, List.of(4), List.of())),
                List.of(new TCFPurpose(1, null), new TCFPurpose(4, false)), List.of(new TCFSpecialFeature(2, true)));
        TcfConsentInfo info = new TcfConsentInfo(new UsercentricsSettings(new TCF2Settings("c", "l", false, true)), data, new LegalBasisLocalization(),
                null, List.of(), List.of(), null, "en", List.of());

        List<String> states = new ArrayList<>();
        for (Object item : (List<?>) new DispatchingFunction02(info, 0).invoke()) {
            TcfStackState state = (TcfStackState) item;
            states.add(state.stack.c + "=" + state.consented);
        }

        assertEquals(List.of("3=true", "5=false", "7=true"), states);
    }

    @Test
    public void storedUiVariantIsReadOnceAndTheDefaultIsPredefined() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("uc", 0);
        preferences.edit().putString("ui_variant", "popupBottom").commit();
        ConsentSettingsHolder holder = new ConsentSettingsHolder(preferences);

        assertEquals("POPUP_BOTTOM", new DispatchingFunction02(holder, 10).invoke());
        assertFalse(preferences.contains("ui_variant"));
        assertEquals("predefined", new DispatchingFunction02(holder, 10).invoke());
    }
}
