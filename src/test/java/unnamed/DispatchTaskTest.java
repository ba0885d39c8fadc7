/*
 * Runs DispatchTask with one integer opcode and three arguments per case, in the way each SDK
 * posts its callback. Each case then checks the effect on publisher listeners, views, static
 * buffers or task completion. The cases in a test share the calls list, so each expected sequence
 * depends on the order of the run calls. Static recorders such as UnityPlayer.sentMessages and
 * AnalyticsClient.pendingErrors outlive a test, so the tests that read them clear them first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.g3;
import com.applovin.impl.i;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.a;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.messaging.MessageForwardingService;
import com.ironsource.Q1;
import com.ironsource.R8;
import com.ironsource.U2;
import com.ironsource.d9;
import com.ironsource.ne;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.player.UnityPlayer;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deferred SDK callbacks of the merged runnable, each opcode as its SDK posts it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Single-method ad with unit id unit1; the "loaded" entries compare the delivered ad with this
     * instance by identity.
     */
    private final MaxAd ad = () -> "unit1";
    private final MaxError noFill = new MaxError() {
        public int getCode() {
            return 204;
        }

        public String getMessage() {
            return "no fill";
        }
    };

    /**
     * Creates the task and runs it at once, so each case finishes on the test thread unless its
     * target defers the work itself.
     */
    private static void run(int opcode, Object arg1, Object arg2, Object arg3) {
        new DispatchTask(opcode, arg1, arg2, arg3).run();
    }

    @Test
    public void appLovinLoadResultsReachThePublisher() {
        MaxAdListener listener = new MaxAdListener() {
            public void onAdLoaded(MaxAd loaded) {
                calls.add("loaded " + (loaded == ad));
            }

            public void onAdLoadFailed(String adUnitId, MaxError error) {
                calls.add("failed " + adUnitId + " " + error.getCode());
            }

            public void onAdDisplayFailed(MaxAd shown, MaxError error) {
            }
        };
        MaxFullscreenAdImpl.b fullscreen = new MaxFullscreenAdImpl.b(listener);
        // Opcode 13 stores the ad as the loaded ad and tells the listener. Opcode 14 then clears
        // it and reports the failure with its unit and code 204.
        run(13, fullscreen, new g3(), ad);
        assertSame(ad, fullscreen.loadedAd);
        run(14, fullscreen, "unit1", noFill);
        assertNull(fullscreen.loadedAd);
        MaxAdViewImpl banner = new MaxAdViewImpl(listener);
        // Opcode 12 takes the ad wrapped in a.a_2. The ad must become the banner's current ad, and
        // the listener hears a second "loaded true".
        run(12, banner, new a.a_2(ad), new i());
        assertSame(ad, banner.currentAd);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        // Opcode 10 puts the bitmap into the image view, and the drawable must hold the same
        // bitmap instance.
        run(10, new com.applovin.impl.sdk.l(), bitmap, image);
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(List.of("loaded true", "failed unit1 204", "loaded true"), calls);
    }

    @Test
    public void adReviewCreativeIdReachesTheGame() {
        UnityPlayer.sentMessages.clear();
        // Opcode 18 sends the creative id to the game through UnityPlayer as a ForwardEvent, with
        // the event name and the id on separate lines.
        run(18, new MaxUnityAdManager(), ad, "creative7");
        assertEquals(List.of("MaxSdkCallbacks.ForwardEvent(name=OnAdReviewCreativeIdGeneratedEvent\nadReviewCreativeId=creative7)"),
                UnityPlayer.sentMessages);
    }

    @Test
    public void ironSourceAndUnityAdsCallbacksReachTheirListeners() {
        Context context = RuntimeEnvironment.getApplication();
        InitListener init = new InitListener() {
            public void onInitSuccess() {
                calls.add("init ok");
            }

            public void onInitFailed(Object error) {
                calls.add("init failed");
            }
        };
        // The two opcode 23 runs differ only in the request key, and the expected list shows
        // success for the first and failure for the second.
        run(23, new InitRequest("key"), context, init);
        run(23, new InitRequest(""), context, init);
        // Opcode 24 reports success to the same listener, which gives the third entry.
        run(24, new ne(), init, new ne());
        d9 configuration = new d9();
        // The listener checks that opcode 1 hands back this exact configuration instance.
        run(1, (com.ironsource.re) (result, config) -> calls.add("finished " + (config == configuration)), new ne(), configuration);
        run(25, new Q1(), "token1", (Q1.d) token -> calls.add("token " + token));
        // Opcode 26 parses the JSON string and passes it to the impression listener, which reads
        // revenue as 0.5.
        run(26, new R8(), "{\"revenue\":0.5}", (com.unity3d.mediation.impression.LevelPlayImpressionDataListener)
                data -> calls.add("revenue " + data.optDouble("revenue")));
        FrameLayout container = new FrameLayout(context);
        View oldBanner = new View(context);
        View newBanner = new View(context);
        container.addView(oldBanner);
        // Opcode 28 replaces the old banner with the new one inside the container, so only the new
        // view remains.
        run(28, new U2(container), oldBanner, newBanner);
        assertEquals(1, container.getChildCount());
        assertSame(newBanner, container.getChildAt(0));
        // Opcode 29 turns a thrown exception into a show failure reported as INTERNAL_ERROR with
        // the exception's message.
        run(29, (com.unity3d.ads.IUnityAdsShowListener) (placement, error, message) -> calls.add(placement + " " + error + " " + message),
                "rewarded", new IllegalStateException("show crashed"));
        assertEquals(List.of("init ok", "init failed", "init ok", "finished true", "token token1", "revenue 0.5",
                "rewarded INTERNAL_ERROR show crashed"), calls);
    }

    @Test
    public void errorsReportsViewsAndIntentsAreHandled() {
        AnalyticsClient.pendingErrors.clear();
        // Opcode 2 queues the error in AnalyticsClient.pendingErrors as reason, placement and
        // message.
        run(2, Sdk.SDKError.Reason.AD_EXPIRED, "too old", new s("placement1"));
        assertEquals(List.of("AD_EXPIRED placement1: too old"), AnalyticsClient.pendingErrors);

        List<Runnable> received = new java.util.ArrayList<>();
        // execute only stores each command, so the Crashlytics work is captured and counted
        // instead of being run.
        java.util.concurrent.ExecutorService worker = new java.util.concurrent.ThreadPoolExecutor(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS,
                new java.util.concurrent.LinkedBlockingQueue<>()) { @Override public void execute(Runnable command) { received.add(command); } };
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").build(), "crash");
        run(6, new CrashlyticsCore(app, null, null, null, null, null, null, null, null, new CrashlyticsWorkers(worker, worker)),
                new RuntimeException("boom"), Collections.singletonMap("level", "3"));
        // Opcode 6 must hand exactly one task to the worker for the non-fatal exception and its
        // custom key.
        assertEquals(1, received.size());

        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        InAppMessageImmersiveBaseView message = new InAppMessageImmersiveBaseView(context);
        parent.addView(message);
        // Opcode 11 removes the message view from its parent, leaving the parent empty.
        run(11, message, message, parent);
        assertEquals(0, parent.getChildCount());

        UnityPlayer.sentMessages.clear();
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Opcode 9 forwards the message id from the intent to Unity and completes the task source,
        // which the last assertion checks.
        run(9, new MessageForwardingService(), new Intent().putExtra("google.message_id", "m1"), done);
        assertEquals(List.of("FirebaseMessaging.OnMessageReceived(m1)"), UnityPlayer.sentMessages);
        assertTrue(done.getTask().isComplete());
    }
}
