/*
 * Tests the Play country lookup. ask() starts the game's activity, requests the country with a
 * callback that records "country X" or "failed error", and idles the main looper so the
 * asynchronous answer arrives before the list returns. The country follows the device locale
 * qualifier. The "billing.fail" property, cleared after each test, makes the lookup fail.
 */
package com.dravario.playstorecountrydetector;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorlatro.animalkingdomraid.CustomMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game's C# side asks for the Play country once the game's activity runs. */
@RunWith(RobolectricTestRunner.class)
public class PlayStoreCountryDetectorTest {

    @After
    public void clearSetting() {
        System.clearProperty("billing.fail");
    }

    /**
     * Each call builds a fresh activity and a fresh list, so the two asks in one test never see
     * each other's answers.
     */
    private static List<String> ask() {
        Robolectric.buildActivity(CustomMainActivity.class).setup();
        List<String> answers = new ArrayList<>();
        new PlayStoreCountryDetector().getCountryCodeAsync(new CountryCodeCallBack() {
            @Override
            public void onSuccess(String countryCode) {
                answers.add("country " + countryCode);
            }

            @Override
            public void onFailed(String error) {
                answers.add("failed " + error);
            }
        });
        shadowOf(getMainLooper()).idle();
        return answers;
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void answersTheCountryOfTheDevice() {
        // With the fr-rFR qualifier, the region part FR is the expected country.
        assertEquals(List.of("country FR"), ask());
    }

    @Test
    public void aFailedConnectionOrQueryAnswersDisconnected() {
        // A failed connection and a failed query both produce one answer with the same
        // "Disconnected" message.
        System.setProperty("billing.fail", "connection");
        assertEquals(List.of("failed Disconnected"), ask());
        System.setProperty("billing.fail", "query");
        assertEquals(List.of("failed Disconnected"), ask());
    }
}
