/*
 * Drives the consent SDK end to end against a local ConsentServer. The server's URL reaches the
 * HTTP client through a system property. The start helper initializes with the published settings
 * and vendor list. The tests then check the session report, stored preference keys, the TC string,
 * banner layout and buttons, offline buffering of a save, session restore and clear, and
 * second-layer choices. Setup starts a fresh server for every test. Teardown closes it, clears the
 * property and drops the mediation listeners so nothing carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlatro.animalkingdomraid.pras.R;
import com.usercentrics.sdk.BannerSettings;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsConsentUserResponse;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.mediation.data.ConsentApplied;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.network.HttpConsentClient;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.server.ConsentServer;

import io.bidmachine.SdkInitWaterfallTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent SDK as the game starts it, against the local consent server. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds callbacks, events and errors in arrival order. Assertions read it by index, so the
     * order of calls in each test matters.
     */
    private final List<Object> seen = new ArrayList<>();
    private ConsentServer server;

    @Before
    public void startServer() throws Exception {
        server = ConsentServer.start();
        server.location = "DE,BY";
        // These settings serve most tests. They hold a centered popup layout and two button rows:
        // Accept all and Deny, then Save. They also hold five services and a TCF section with two
        // stacks, 7 over purpose 1 and 3 over purpose 2.
        server.publish("settings-1", "{\"message\":\"We use cookies\",\"layout\":\"POPUP_CENTER\",\"cornerRadius\":8,"
                + "\"buttons\":[[{\"type\":\"ACCEPT_ALL\",\"label\":\"Accept all\"},{\"type\":\"SAVE_PARTIAL\",\"label\":\"Deny\"}],"
                + "[{\"type\":\"SAVE_SELECTION\",\"label\":\"Save\"}]],\"services\":[\"diWdt4yLB\",\"GqhZxB-iiydzEk\",\"Jy6PlrM3\",\"ocv9HNX_g\",\"svc\"],"
                + "\"tcf\":{\"acString\":\"1~\",\"showConsent\":true,\"consentLabel\":\"Consent\",\"legitimateInterestLabel\":\"Interest\","
                + "\"stacks\":[{\"id\":7,\"purposes\":[1]},{\"id\":3,\"purposes\":[2]}]}}");
        // Purpose names for the TCF declarations. The second layer builds toggle labels from them,
        // such as Store (Interest) and Ads (Consent).
        server.publishTcf("declarations/en", "{\"purposes\":{\"1\":\"Store\",\"2\":\"Ads\"}}");
        // The property must be set before initialize, because initialize fetches the settings from
        // the server.
        System.setProperty(HttpConsentClient.SERVER_URL, server.url());
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty(HttpConsentClient.SERVER_URL);
        // The listener list outlives the test instance. Listeners a test added would otherwise
        // receive the next test's mediation results.
        ConsentEvents.mediationResult.listeners.clear();
    }

    /**
     * The vendor list is published only here, so a test that calls initialize directly has none.
     * After publishing, this initializes with settings-1 and returns the singleton.
     */
    private Usercentrics start() {
        server.publishTcf("vendor-list", "{\"vendorListVersion\":3,\"tcfPolicyVersion\":4,\"vendors\":{\"9\":\"B\",\"7\":\"A\"}}");
        Usercentrics.initialize(context, new UsercentricsOptions("settings-1"));
        return Usercentrics.getInstance();
    }

    @Test
    public void startSendsTheSessionDropsOtherSettingsKeysAndPublishesTheTcString() {
        // Seeds one unrelated key and one under the settings id, so the test can see that start
        // keeps only the current settings key.
        context.getSharedPreferences("usercentrics", 0).edit().putString("old", "1").putString("settings-1", "2").commit();
        Usercentrics core = start();
        // isReady must call the success callback at once with an empty list, and nothing else may
        // reach seen.
        Usercentrics.isReady(seen::add, failure -> seen.add(failure));

        assertEquals(List.of(List.of()), seen);
        // A successful start records a session string that begins with the settings id followed by
        // an at sign.
        assertTrue(server.sessions.get(0).startsWith("settings-1@"));
        assertEquals(Set.of("settings-1"), context.getSharedPreferences("usercentrics", 0).getAll().keySet());
        // The TC string must be written to the default preferences under the IAB key and must also
        // come back from getTCFData.
        assertEquals("5.7,9..", PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null));
        TCFData[] data = new TCFData[1];
        core.getTCFData(tcf -> data[0] = tcf);
        assertEquals("5.7,9..", data[0].tcString);
        assertEquals(2, data[0].b_3.get(1).c);
        assertNull(data[0].b_3.get(1).e);
    }

    @Test
    public void startsWhoseSettingsFailToLoadSendNoSession() {
        // Neither of these settings ids is published, so these starts fail and must not report a
        // session.
        Usercentrics.initialize(context, new UsercentricsOptions("unknown"));
        Usercentrics.initialize(context, new UsercentricsOptions(""));
        start();

        // Only the final start with settings-1 reports a session.
        assertEquals(1, server.sessions.size());
        assertTrue(server.sessions.get(0).startsWith("settings-1@"));
    }

    @Test
    public void aStartWithoutTheVendorListFailsAsTheTcfLoaderSays() {
        // settings-2 turns on TCF, but start is never called, so no vendor list is published.
        server.publish("settings-2", "{\"tcf\":{}}");
        UsercentricsOptions options = new UsercentricsOptions("settings-2");
        Usercentrics.initialize(context, options);
        // The failure callback stores the cause of the error, which must be the TCF loader's own
        // exception.
        Usercentrics.isReady(seen::add, failure -> seen.add(failure.error.getCause()));

        // Even a start that fails keeps its options in the shared services.
        assertSame(options, SdkInitializer.services().options);
        assertEquals("Unable to initialise due to poor or no network connection while fetching the TCF data.",
                ((TcfDataException) seen.get(0)).getMessage());
    }

    @Test
    public void theBannerClosesOnDenyAndMediatesAcceptAllWhoseOfflineSaveTheNextStartSends() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A red status bar shows that the banner recolors the bar while it is shown and restores
        // it on close.
        activity.getWindow().setStatusBarColor(Color.RED);
        Usercentrics core = start();
        ConsentEvents.mediationResult.listeners.add(seen::add);
        // The color set's first color, blue, is the one the status bar takes while the banner is
        // up.
        UsercentricsBanner banner = new UsercentricsBanner(activity,
                new BannerSettings(new Appearance(new ContainerStyle(null, Color.WHITE, 12), new ColorSet(Color.BLUE, null))));
        List<UsercentricsConsentUserResponse> responses = new ArrayList<>();

        banner.showFirstLayer(response -> {
            responses.add(response);
            return Unit.INSTANCE;
        });
        ConsentDialog dialog = DialogSession.controller.dialog;
        // Walks four levels down the dialog's view tree to the prompt container, whose frame holds
        // the popup.
        FrameLayout frame = ((PromptContainer) ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.layout.container.getChildAt(0))
                .getChildAt(0)).getChildAt(0)).getChildAt(0)).frame;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        // The layout from the settings is stored under ui_variant, and the popup's gravity and
        // start margin follow from it.
        assertEquals("POPUP_CENTER", activity.getSharedPreferences("usercentrics_ui", 0).getString("ui_variant", null));
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin), params.getMarginStart());
        assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
        // Deny must close the dialog, restore the status bar and send nothing to the server. The
        // response it hands the callback is null.
        press(frame, "Deny");
        assertFalse(dialog.dialog.isShowing());
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        assertTrue(server.consents.isEmpty());

        banner.showFirstLayer(response -> {
            responses.add(response);
            return Unit.INSTANCE;
        });
        // With the server offline, the Accept all save cannot be sent and must go into the
        // consentsBuffer preference. The wait ends once that JSON holds more than an empty array.
        server.offline = true;
        press(DialogSession.controller.dialog.layout.container, "Accept all");
        SdkInitWaterfallTest.waitFor(() -> context.getSharedPreferences("usercentrics_session", 0).getString("consentsBuffer", "[]").length() > 2);
        server.offline = false;
        // The next start, with the server back online, must send the buffered save under the
        // current user id.
        start();

        assertNull(responses.get(0));
        // Accept all grants all five services. Mediation reports its second applied entry as not
        // mediated.
        assertEquals(5, responses.get(1).consents.size());
        assertEquals(Map.of("diWdt4yLB", true, "GqhZxB-iiydzEk", true, "Jy6PlrM3", true, "ocv9HNX_g", true, "svc", true),
                server.consents.get("settings-1/" + core.session.userId));
        ConsentApplied firebase = ((MediationResultPayload) seen.get(0)).applied.get(1);
        assertEquals("Firebase Advertising/false", firebase.name + "/" + firebase.mediated);
    }

    @Test
    public void sessionsAreRestoredFromTheServerAndClearedThere() {
        Usercentrics core = start();
        // Only user c-9 has consents on the server. c-1 has none, so restoring it must fail with
        // an Unknown error for its path.
        server.consents.put("settings-1/c-9", Map.of("svc", true));
        // Events raised on the core's event bus also land in seen, which is why one error can
        // appear there twice.
        core.session.core.eventBus().subscribers.add(event -> seen.add(event));
        core.restoreUserSession("c-9", () -> seen.add("restored"), seen::add);
        core.restoreUserSession("c-1", () -> seen.add("restored"), seen::add);
        // A clear while offline must fail with its own message. The later online clear must empty
        // the server and reset the user id.
        server.offline = true;
        core.clearUserSession(() -> seen.add("cleared"), seen::add);
        server.offline = false;
        core.clearUserSession(() -> seen.add("cleared"), seen::add);

        assertEquals("restored", seen.get(0));
        assertEquals("Unknown /consents/settings-1/c-1", ((ErrorResult) seen.get(1)).error.getMessage());
        // The c-1 failure reaches seen twice, through the failure callback and through the event
        // bus, as the same object.
        assertSame(seen.get(1), seen.get(2));
        assertEquals("Clear User Session failed", ((ErrorResult) seen.get(3)).error.getMessage());
        assertEquals("cleared", seen.get(5));
        assertTrue(server.consents.isEmpty());
        assertNull(core.session.userId);
    }

    @Test
    public void theSecondLayerSavesTheChosenServicesAndPurposesAndShowsTheStacksInOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Usercentrics core = start();
        UsercentricsBanner banner = new UsercentricsBanner(activity);
        banner.showSecondLayer(response -> {
            seen.add(response);
            return Unit.INSTANCE;
        });
        View shown = DialogSession.controller.dialog.layout.container;
        // Five service boxes plus a consent box and an interest box for each of the two purposes
        // make nine.
        assertEquals(5 + 2 * 2, texts(shown, CheckBox.class).size());
        // Turns on svc only, consent for Ads and legitimate interest for Store, then saves.
        press(shown, "svc");
        press(shown, "Ads (Consent)");
        press(shown, "Store (Interest)");
        press(shown, "Save");
        // The save finishes off the test thread, so the test polls until the server holds the
        // consents.
        SdkInitWaterfallTest.waitFor(() -> !server.consents.isEmpty());

        assertEquals(Map.of("diWdt4yLB", false, "GqhZxB-iiydzEk", false, "Jy6PlrM3", false, "ocv9HNX_g", false, "svc", true),
                server.consents.get("settings-1/" + core.session.userId));
        // Exactly one consent in the response is granted, matching the single service toggled on.
        assertEquals(1, ((UsercentricsConsentUserResponse) seen.get(0)).consents.stream().filter(consent -> consent.b).count());
        TCFData[] data = new TCFData[1];
        core.getTCFData(tcf -> data[0] = tcf);
        assertEquals(List.of(false, true), List.of(data[0].b_3.get(0).e, data[0].b_3.get(1).e));
        assertEquals("5.7,9.2.1", data[0].tcString);
        assertEquals(data[0].tcString, PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null));
        // Reopening the second layer must list stack 3 before stack 7 and mark stack 3 as
        // consented, since its purpose 2, Ads, got consent.
        banner.showSecondLayer(response -> Unit.INSTANCE);
        List<String> stacks = texts(DialogSession.controller.dialog.layout.container, TextView.class);
        // Keeps only the stack headings. The texts helper already leaves out buttons.
        stacks.removeIf(text -> !text.startsWith("Stack"));
        assertEquals(List.of("Stack 3: consented", "Stack 7"), stacks);
    }

    /** Clicks the button with the label under the view. */
    private static void press(View view, String label) {
        // The view is checked before its children, and every matching button in the subtree is
        // clicked, not only the first.
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            view.performClick();
        }
        // The loop condition also tests for ViewGroup, so leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            press(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** The texts of the views of the type under the view. */
    private static List<String> texts(View view, Class<? extends TextView> type) {
        List<String> texts = new ArrayList<>();
        // Button extends TextView, so buttons are left out when plain TextViews are asked for.
        // Asking for CheckBox keeps them.
        if (type.isInstance(view) && !(type == TextView.class && view instanceof Button)) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), type));
        }
        return texts;
    }
}
