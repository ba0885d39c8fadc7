package io.bidmachine;

import android.content.Context;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.ads.networks.gam_dynamic.GamDynamicNetwork;
import io.bidmachine.ads.networks.gam_dynamic.versions.VersionInfo;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The networks the SDK carries. The GAM-dynamic network is registered at start-up and created,
 * with each of its formats preloaded, once a waterfall context arrives.
 */
public final class NetworkRegistry {
    public static final String GAM_DYNAMIC = "gam_dynamic";
    public static final Map<String, VersionInfo> registered = new ConcurrentHashMap<>();
    public static final List<GamDynamicNetwork> networks = new CopyOnWriteArrayList<>();

    private NetworkRegistry() {
    }

    public static void registerCoreNetworks() {
        registered.put(GAM_DYNAMIC, new VersionInfo(23));
    }

    /** Does nothing without a waterfall context, which the init response brings. */
    public static void initializeNetworksAsync(Context context, Waterfall.Context waterfallContext) {
        VersionInfo versionInfo = registered.get(GAM_DYNAMIC);
        if (waterfallContext == null || versionInfo == null) {
            return;
        }
        TaskPools.background().executor.execute(() -> {
            GamDynamicNetwork network = new GamDynamicNetwork(context, new DolbyVisionCodec(GAM_DYNAMIC, 3),
                waterfallContext, versionInfo);
            networks.add(network);
            for (AdsFormat format : AdsFormat.values()) {
                network.loadFormat(format, false);
            }
        });
    }
}
