/*
 * Checks opcode 10 of DispatchingFunction02 against a ConsentSettingsHolder backed by real
 * SharedPreferences. The first invoke reads the stored ui_variant value popupBottom, returns it as
 * POPUP_BOTTOM and removes the key. The second invoke no longer finds the key and falls back to
 * predefined.
 */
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
    public void storedUiVariantIsReadOnceAndTheDefaultIsPredefined() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("uc", 0);
        preferences.edit().putString("ui_variant", "popupBottom").commit();
        ConsentSettingsHolder holder = new ConsentSettingsHolder(preferences);

        assertEquals("POPUP_BOTTOM", new DispatchingFunction02(holder, 10).invoke());
        // The key is removed when it is read, which is why the next call gets the default.
        assertFalse(preferences.contains("ui_variant"));
        assertEquals("predefined", new DispatchingFunction02(holder, 10).invoke());
    }
}
