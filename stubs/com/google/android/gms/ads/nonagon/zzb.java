// Stand-in for Google Mobile Ads' component graphs (nonagon): at each load the SDK builds the ad's
// request graph under the app-wide parent, and the ad takes the graph's mediator (rewarded) or
// entry point (interstitial).
package com.google.android.gms.ads.nonagon;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppComponent;
import unnamed.AppComponent2;
import unnamed.ComponentClock;
import unnamed.ComponentConfig;
import unnamed.ContextModule;
import unnamed.EnvironmentComponent;
import unnamed.RenderController;
import unnamed.ScopeModule;
import unnamed.ServiceGraph;
import unnamed.ValueHolder2;

public final class zzb {

    /** Runs and times the signals of every graph; its thread does not keep the process alive. */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "gma-signals");
        thread.setDaemon(true);
        return thread;
    });

    private zzb() {
    }

    /** Builds a rewarded ad's request graph and gives its mediator. */
    public static RenderController rewarded(Context context, String adUnitId) {
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("adUnitId", adUnitId);
        EnvironmentComponent environment = new EnvironmentComponent(context.getApplicationContext(), executor, Collections.emptyList());
        AppComponent graph = new AppComponent(environment, null, new ScopeModule(new ComponentClock()),
                new ContextModule(new ComponentConfig(settings)), null, null, null);
        return graph.getRenderer();
    }

    /** Builds an interstitial ad's request graph and gives its entry point. */
    public static Object interstitial(Context context, String adUnitId) {
        AppComponent2 parent = new AppComponent2(context.getApplicationContext(), executor, Collections.emptyList());
        ServiceGraph graph = new ServiceGraph(parent, Bundle::new, () -> adUnitId, () -> context, () -> executor,
                ValueHolder2.PLACEHOLDER, System::currentTimeMillis, () -> executor);
        return graph.entryPointProvider.get();
    }
}
