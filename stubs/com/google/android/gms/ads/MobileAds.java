// Stand-in for Google Mobile Ads (com.google.android.gms.ads). An ad network is not rebuilt: a load
// builds its format's request graph, runs every signal source that the graph holds (a signal that
// fails or passes its timeout is left out), and answers on the main thread with a plain ad, or fails
// with "No fill" for the ad unit ids that the system property gma.standin.fail lists
// (comma-separated, "*" for all). What an ad unit gives comes from gma.standin.units, one
// "unit=rewardType:rewardAmount:paidMicros:estimatedPrice" per unit, comma-separated: the reward that
// its rewarded ad grants, the value (USD micros) that a shown ad pays, and the estimated price that
// the loaded ad carries; an unlisted unit grants an empty reward, pays nothing and carries no price.
// When gma.standin.pings names a server, a shown ad pings <server>/impression?adunit=<id> there.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import unnamed.AdRequestConfig;
import unnamed.AdRequestSender;
import unnamed.AdUnitHolder;
import unnamed.EventLogger;
import unnamed.FlagsProvider;
import unnamed.GraphNode;
import unnamed.ListenerHolder;
import unnamed.SignalSender;
import unnamed.SignalSource;
import unnamed.TaskRunner;

public final class MobileAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    /** The SDK version that ads are loaded with. */
    public static final String VERSION_NAME = "afma-sdk-a-v23.0.0";
    private static final VersionInfoParcel VERSION = new VersionInfoParcel(VERSION_NAME);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Waits for the requests' signals and sends the pings, apart from the thread that times the signals. */
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "gma-requests");
        thread.setDaemon(true);
        return thread;
    });

    private MobileAds() {
    }

    /** What an ad unit gives, from gma.standin.units. */
    public static final class UnitSetting {
        public final String rewardType;
        public final int rewardAmount;
        public final long paidMicros;
        public final Double estimatedPrice;

        UnitSetting(String rewardType, int rewardAmount, long paidMicros, Double estimatedPrice) {
            this.rewardType = rewardType;
            this.rewardAmount = rewardAmount;
            this.paidMicros = paidMicros;
            this.estimatedPrice = estimatedPrice;
        }
    }

    public static UnitSetting unit(String adUnitId) {
        for (String entry : System.getProperty("gma.standin.units", "").split(",")) {
            String[] pair = entry.split("=", 2);
            if (pair.length == 2 && pair[0].equals(adUnitId)) {
                String[] values = pair[1].split(":");
                return new UnitSetting(values[0], Integer.parseInt(values[1]), Long.parseLong(values[2]),
                        Double.valueOf(values[3]));
            }
        }
        return new UnitSetting("", 0, 0, null);
    }

    /** Answers callback on the main thread with the ad, or with a no-fill error. */
    public static <T> void answer(String adUnitId, T ad, AdLoadCallback<T> callback) {
        request(adUnitId, null, (signals, error) -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * Runs the signals that the request graph holds, then answers on the main thread with them, and
     * with a no-fill error for a failing ad unit.
     */
    public static void request(String adUnitId, Object graph, BiConsumer<List<Object>, LoadAdError> answer) {
        String fail = System.getProperty("gma.standin.fail", "");
        boolean fails = fail.equals("*") || Arrays.asList(fail.split(",")).contains(adUnitId);
        REQUESTS.execute(() -> {
            List<Object> signals = new ArrayList<>();
            for (SignalSource source : sources(graph, Collections.newSetFromMap(new IdentityHashMap<>()), new ArrayList<>())) {
                try {
                    signals.add(source.signal().get());
                } catch (ExecutionException e) {
                    // A failed or late signal is left out of the request.
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            MAIN.post(() -> answer.accept(signals, fails ? new LoadAdError(3, "No fill", DOMAIN) : null));
        });
    }

    /** The signal sources that a graph value holds, in the order they stand. */
    private static List<SignalSource> sources(Object value, Set<Object> seen, List<SignalSource> found) {
        if (value == null || !seen.add(value)) {
            return found;
        }
        if (value instanceof SignalSource) {
            found.add((SignalSource) value);
        } else if (value instanceof GraphNode) {
            sources(((GraphNode) value).parts, seen, found);
        } else if (value instanceof Map) {
            sources(((Map<?, ?>) value).values(), seen, found);
        } else if (value instanceof Collection) {
            for (Object part : (Collection<?>) value) {
                sources(part, seen, found);
            }
        }
        return found;
    }

    /** Pings a shown ad's impression URL at the run's ping server, when one is set. */
    static void ping(String adUnitId) {
        String server = System.getProperty("gma.standin.pings");
        if (server == null) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>(List.of(server + "/impression?adunit=" + adUnitId));
        AdRequestSender sender = new AdRequestSender(new SignalSender(), new EventLogger(new TaskRunner()),
                new AdRequestConfig(false, VERSION), new AdUnitHolder(adUnitId), new FlagsProvider(), new ListenerHolder());
        REQUESTS.execute(() -> sender.resolveAll(2, urls));
    }
}
