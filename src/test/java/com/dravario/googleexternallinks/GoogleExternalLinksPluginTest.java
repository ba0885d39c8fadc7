/*
 * Tests the billing plug-in the game drives through static methods. Each test connects it with the
 * activity built in startGame and calls its operations with the four callback fields. It then
 * checks the ordered strings those callbacks append to the shared answers list. Most answers
 * arrive only after the main looper runs, so idle() must come before answers are read. The
 * "billing.fail" property picks a step for the billing client to fail. end() clears that property
 * and ends the connection, so neither the failure nor the static connection carries into the next
 * test.
 */
package com.dravario.googleexternallinks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingClient;
import com.dravario.googleexternallinks.callbacks.BillingProgramCallback;
import com.dravario.googleexternallinks.callbacks.ExternalLinkCallback;
import com.dravario.googleexternallinks.callbacks.InitializeCallback;
import com.dravario.googleexternallinks.callbacks.TransactionTokenCallback;
import com.lorlatro.animalkingdomraid.CustomMainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's C# side drives the plug-in with its activity and its callbacks, as here. */
@RunWith(RobolectricTestRunner.class)
public class GoogleExternalLinksPluginTest {

    /**
     * Ordered record shared by every callback. Success answers carry a prefix ("initialized",
     * "available true", "token <value>", "launched"), while errors are stored as the bare message,
     * so a test can compare errors against their exact text.
     */
    private final List<String> answers = new ArrayList<>();
    private Activity activity;

    private final InitializeCallback initialized = new InitializeCallback() {
        @Override
        public void onSuccess() {
            answers.add("initialized");
        }

        @Override
        public void onError(String error) {
            answers.add(error);
        }
    };

    private final BillingProgramCallback available = new BillingProgramCallback() {
        @Override
        public void onSuccess(boolean isAvailable) {
            answers.add("available " + isAvailable);
        }

        @Override
        public void onError(String error) {
            answers.add(error);
        }
    };

    private final TransactionTokenCallback token = new TransactionTokenCallback() {
        @Override
        public void onSuccess(String value) {
            answers.add("token " + value);
        }

        @Override
        public void onError(String error) {
            answers.add(error);
        }
    };

    private final ExternalLinkCallback launched = new ExternalLinkCallback() {
        @Override
        public void onSuccess() {
            answers.add("launched");
        }

        @Override
        public void onError(String error) {
            answers.add(error);
        }
    };

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
    }

    @After
    public void end() {
        GoogleExternalLinksPlugin.endConnection();
        System.clearProperty("billing.fail");
    }

    /**
     * Runs every task posted to the main looper, including tasks posted while it runs, so queued
     * plug-in answers are all delivered before this returns.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Brings the plug-in to a connected state and then drops its "initialized" answer, so the
     * calling test's answer indices start at 0 with its own calls.
     */
    private void connect() {
        GoogleExternalLinksPlugin.initialize(activity, initialized);
        idle();
        answers.clear();
    }

    @Test
    public void initializeConnectsAndTheClientReconnectsAfterADrop() {
        // With "disconnect" set, the test expects setup to answer "initialized" yet leave the
        // client not ready until a delayed reconnect runs.
        System.setProperty("billing.fail", "disconnect");
        GoogleExternalLinksPlugin.initialize(activity, initialized);
        // Still false here because the connection completes only when the main looper runs.
        assertFalse(GoogleExternalLinksPlugin.isReady());
        idle();
        assertEquals(List.of("initialized"), answers);

        assertFalse(GoogleExternalLinksPlugin.isReady());
        // In the not-ready window the operation fails at once with "BillingClient is not ready",
        // which becomes answers.get(1) after "initialized".
        GoogleExternalLinksPlugin.checkBillingProgramAvailable(available);
        assertEquals("BillingClient is not ready", answers.get(1));
        // Advancing the looper clock by exactly BillingClient.RECONNECT_DELAY_MS lets the
        // scheduled reconnect run, so isReady turns true without any new initialize call.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(BillingClient.RECONNECT_DELAY_MS));
        assertTrue(GoogleExternalLinksPlugin.isReady());

        // Ending the connection makes isReady false again, which end() also relies on to reset
        // between tests.
        GoogleExternalLinksPlugin.endConnection();
        assertFalse(GoogleExternalLinksPlugin.isReady());
    }

    @Test
    public void setupFailuresReachTheCallback() {
        // The "connection" failure turns the first setup into a numbered error answer rather than
        // "initialized".
        System.setProperty("billing.fail", "connection");
        GoogleExternalLinksPlugin.initialize(activity, initialized);
        idle();
        // No idle follows this call, yet its answer is expected, so a null activity is rejected
        // synchronously. It lands second, in call order.
        GoogleExternalLinksPlugin.initialize(null, initialized);
        assertEquals(List.of("Error 3: Billing service unavailable on device.",
                "Initialization failed: Please provide a valid Context."), answers);
        assertFalse(GoogleExternalLinksPlugin.isReady());
    }

    @Test
    public void operationsAnswerTheGame() {
        // All five calls are queued before one idle, and answers come back in call order: index 0
        // is availability, indices 1 and 2 are two tokens that must differ, and indices 3 and 4
        // are the launches.
        connect();
        GoogleExternalLinksPlugin.checkBillingProgramAvailable(available);
        GoogleExternalLinksPlugin.getExternalTransactionToken(token);
        GoogleExternalLinksPlugin.getExternalTransactionToken(token);
        GoogleExternalLinksPlugin.launchExternalLink(activity, "https://shop.example/offer", 1, 1, launched);
        GoogleExternalLinksPlugin.launchExternalLink(activity, "https://shop.example/app", 2, 2, launched);
        idle();

        assertEquals("available true", answers.get(0));
        assertTrue(answers.get(1).startsWith("token "));
        assertNotEquals(answers.get(1), answers.get(2));
        assertEquals(List.of("launched", "launched"), answers.subList(3, 5));
        // Only the first launch, with launchMode 1, starts an activity carrying the offer URL.
        // launchMode 2 still answers "launched" but opens nothing, so the next started activity is
        // null.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://shop.example/offer"), opened.getData());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachBadCallGetsOneError() {
        // Before connecting, the not-ready check alone answers, with no other validation message.
        GoogleExternalLinksPlugin.launchExternalLink(activity, "https://a.example", 1, 1, launched);
        assertEquals(List.of("BillingClient is not ready"), answers);
        connect();
        // After connecting, each call breaks one rule and gets exactly one error, in this order:
        // null activity, empty URL, scheme, linkType outside 1..2, launchMode outside 1..2.
        GoogleExternalLinksPlugin.launchExternalLink(null, "https://a.example", 1, 1, launched);
        GoogleExternalLinksPlugin.launchExternalLink(activity, "", 1, 1, launched);
        // The test expects uppercase "HTTPS" to be rejected, so the scheme comparison is
        // case-sensitive.
        GoogleExternalLinksPlugin.launchExternalLink(activity, "HTTPS://a.example", 1, 1, launched);
        GoogleExternalLinksPlugin.launchExternalLink(activity, "https://a.example", 3, 1, launched);
        GoogleExternalLinksPlugin.launchExternalLink(activity, "https://a.example", 1, 0, launched);
        // Set after connect() so only the token query fails, producing the numbered "Error 6"
        // answer instead of a token.
        System.setProperty("billing.fail", "query");
        GoogleExternalLinksPlugin.getExternalTransactionToken(token);
        idle();

        assertEquals(List.of("Activity is not available", "URL is null or empty",
                "Invalid URL scheme. Must be http or https",
                "Invalid linkType: 3. Must be 1 (DigitalContentOffer) or 2 (AppDownload)",
                "Invalid launchMode: 0. Must be 1 (GooglePlayWillLaunch) or 2 (CallerWillLaunch)",
                "Error 6: An internal error occurred."), answers);
    }
}
