/*
 * Loads rewarded, native and app-open ads and generates query info through the ads API. Each check
 * covers the response info and signal count a format reports, failures steered by system
 * properties, and that a full-screen ad shows once. Flag values go into the map at
 * zzba.zzc().values and are cleared after each test along with the properties. Results collect in
 * one list, and the tests call waitFor with the size they expect before asserting.
 */
package unnamed;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mobile Ads loads as an app makes them: each builds its format's request graph and runs its signals. */
@RunWith(RobolectricTestRunner.class)
public class MobileAdsLoadsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks may add from other threads, hence the copy-on-write list.
     */
    private final List<Object> heard = new CopyOnWriteArrayList<>();
    /** Writes down that an ad showed, or why it failed to show. */
    private final FullScreenContentCallback told = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            heard.add("shown");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            heard.add(error.getMessage());
        }
    };

    /**
     * Flag overrides and system properties are global, so they are cleared to keep one test's
     * settings out of the next.
     */
    @After
    public void clearSettings() {
        zzba.zzc().values.clear();
        System.clearProperty("gma.standin.fail");
        System.clearProperty("gma.standin.pings");
    }

    @Test
    public void rewardedLoadAnswersOverItsBinderWithoutALateSignalAndTheAdShowsOnce() throws Exception {
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                heard.add(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                heard.add(error.getCode() + " " + error.getMessage());
            }
        };
        RewardedAd.load(context, "r", callback);
        waitFor(() -> heard.size() == 1);
        // With this flag at 0 the next load reports 10 signals instead of 12.
        zzba.zzc().values.put(Flags.SOURCE_13_TIMEOUT.name, 0);
        RewardedAd.load(context, "r", callback);
        // Failing r makes the third load end in code 3, No fill.
        System.setProperty("gma.standin.fail", "r");
        RewardedAd.load(context, "r", callback);
        waitFor(() -> heard.size() == 3);
        RewardedAd ad = (RewardedAd) heard.get(0);
        assertEquals("{\"adUnitId\":\"r\",\"signals\":12}", ad.getResponseInfo().toString());
        assertEquals("{\"adUnitId\":\"r\",\"signals\":10}", ((RewardedAd) heard.get(1)).getResponseInfo().toString());
        assertEquals("3 No fill", heard.get(2));

        // Cleared so only the results of the shows follow.
        heard.clear();
        ad.setFullScreenContentCallback(told);
        ad.show(null, reward -> heard.add("reward " + reward.getAmount()));
        // The first show reports reward amount 0; the second is refused with the already-shown
        // message, and its reward listener never runs.
        ad.show(null, reward -> heard.add("reward again"));
        assertEquals(List.of("shown", "reward 0", "The ad has already been shown."), heard);
    }

    @Test
    public void nativeLoadFillsThroughTheMediationCallbackAndItsFailureReachesTheAdListener() throws Exception {
        AdLoader loader = new AdLoader.Builder(context, "n")
                .forNativeAd(ad -> heard.add(ad.getResponseInfo().toString()))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        heard.add(error.getCode());
                    }
                }).build();
        loader.loadAd();
        waitFor(() -> heard.size() == 1);
        // A fill reaches the native callback as response info text, while the failure reaches the
        // AdListener as the bare code 3.
        System.setProperty("gma.standin.fail", "n");
        loader.loadAd();
        waitFor(() -> heard.size() == 2);
        assertEquals(List.of("{\"adUnitId\":\"n\",\"signals\":12}", 3), heard);
    }

    @Test
    public void appOpenLoadCarriesItsGraphsSignalsAndTheAdShowsOnceWithItsImpressionPingResolvedThenSent() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // /impression answers 302 pointing at /counted, and every other path 204 with no body
            // (-1 length), so a followed redirect shows up as a second request.
            boolean first = exchange.getRequestURI().getPath().equals("/impression");
            exchange.getResponseHeaders().add("Location", "/counted");
            exchange.sendResponseHeaders(first ? 302 : 204, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("gma.standin.pings", "http://127.0.0.1:" + server.getAddress().getPort());
            // With pings resolved, the impression ping follows its redirect, giving the two
            // requests asserted below.
            zzba.zzc().values.put(AdFlags.RESOLVE_PINGS.name, true);
            AppOpenAd.load(context, "o", new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    heard.add(ad);
                }
            });
            waitFor(() -> heard.size() == 1);
            AppOpenAd ad = (AppOpenAd) heard.get(0);
            assertEquals("{\"adUnitId\":\"o\",\"signals\":16}", ad.getResponseInfo().toString());
            ad.setFullScreenContentCallback(told);
            ad.show(null);
            // The second show fails, so only one impression ping is sent.
            ad.show(null);
            waitFor(() -> requests.size() == 2);
            assertEquals(List.of("/impression?adunit=o", "/counted"), requests);
            assertEquals(List.of(ad, "shown", "The ad has already been shown."), heard);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void queryInfoCarriesTheSignalsOfItsFormatsGraph() throws Exception {
        QueryInfo.generate(context, AdFormat.REWARDED, new QueryInfoGenerationCallback() {
            @Override
            public void onSuccess(QueryInfo queryInfo) {
                // The query is Base64 without line wrapping; decoding yields JSON with the format
                // name and signal count.
                heard.add(new String(Base64.decode(queryInfo.getQuery(), Base64.NO_WRAP)));
            }
        });
        waitFor(() -> heard.size() == 1);
        assertEquals("{\"format\":\"rewarded\",\"signals\":6}", heard.get(0));
    }
}
