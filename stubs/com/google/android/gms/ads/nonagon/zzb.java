// Stand-in for Google Mobile Ads' component graphs (nonagon): at each load, and for each query-info
// request, the SDK builds the request graph of its format under the app-wide parent; the request's
// signals are those of the signal sources that the graph's top value holds (see MobileAds).
package com.google.android.gms.ads.nonagon;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.ads.nonagon.signalgeneration.zzat;

import unnamed.AppComponent;
import unnamed.AppComponent2;
import unnamed.AppContext;
import unnamed.AppScope;
import unnamed.AppServiceGraph;
import unnamed.CallbackAdapter;
import unnamed.ComponentClock;
import unnamed.ComponentConfig;
import unnamed.ContextInfo;
import unnamed.ContextModule;
import unnamed.EnvironmentComponent;
import unnamed.ListenerHolder;
import unnamed.RenderController;
import unnamed.RendererModule;
import unnamed.ScopeModule;
import unnamed.Settings;
import unnamed.SignalGenerationComponent;

public final class zzb {

    /** Runs and times the signals of every graph; its thread does not keep the process alive. */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "gma-signals");
        thread.setDaemon(true);
        return thread;
    });

    private zzb() {
    }

    /** Builds an interstitial ad's request graph and gives its entry point. */
    public static Object interstitial(Context context, String adUnitId) {
        unnamed.AppComponent2 parent = new unnamed.AppComponent2(context.getApplicationContext(), executor, Collections.emptyList());
        unnamed.ServiceGraph graph = new unnamed.ServiceGraph(parent, android.os.Bundle::new, () -> adUnitId, () -> context,
                () -> executor, unnamed.ValueHolder2.PLACEHOLDER, System::currentTimeMillis, () -> executor);
        return graph.entryPointProvider.get();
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

    /** Builds an app-open ad's request graph and gives its mediator. */
    public static RenderController appOpen(Context context, String adUnitId) {
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("adUnitId", adUnitId);
        AppComponent2 parent = new AppComponent2(context.getApplicationContext(), executor, Collections.emptyList());
        return new AppServiceGraph(parent, null, new AppScope(new Settings(settings)),
                new AppContext(new ContextInfo(context.getPackageName())), null, null, null).getConfigProvider();
    }

    /** Builds the signal request graph of a query for an ad format and gives its renderer. */
    public static Object queryInfo(Context context, String format) {
        AppComponent2 parent = new AppComponent2(context.getApplicationContext(), executor, Collections.emptyList());
        return new SignalGenerationComponent(parent, new zzat(java.util.Map.of("format", format)), null).zza();
    }

    /**
     * Builds a native ad's request graph under the app-wide parent, with the ad's listener slot as
     * its UI callback, and gives the graph's request pipeline.
     */
    public static Object nativeAd(Context context, String adUnitId, ListenerHolder listener) {
        AppComponent2 parent = new AppComponent2(context.getApplicationContext(), executor, Collections.emptyList());
        RendererModule graph = new RendererModule(parent, new CallbackAdapter(listener, 0), () -> adUnitId, () -> "native",
                () -> context.getResources().getDisplayMetrics(), () -> adUnitId, () -> java.util.Locale.getDefault(), null, null);
        return graph.requestPipelineProvider.get();
    }
}
