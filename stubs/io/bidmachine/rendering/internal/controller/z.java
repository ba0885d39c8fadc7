// Stand-in for the rendering SDK's controller state (io.bidmachine.rendering.internal.controller.z).
// As the controller of an ad phase it builds and loads the phase's forms, runs the phase's event
// actions through the SDK's event processor (AdProcessor) on a click, tells its state tracker
// (LazyStateHolder) what the ad does, and shows the ad in a container; what follows a show runs in
// RenderingSteps.
package io.bidmachine.rendering.internal.controller;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;
import unnamed.MutableValue;

/** A rendering controller's state: its context (a), its listener (f) and its current options (g);
 * its ad elements by name, and the errors of the actions asked of them. */
public final class z {
    public final Object a;
    public Object f;
    public final MutableValue g;

    public z(Object context, Object listener, MutableValue options) {
        this.a = context;
        this.f = listener;
        this.g = options;
        media = new io.bidmachine.rendering.internal.repository.MediaFileRepository(kotlin.LazyKt.lazy(() -> CACHES.computeIfAbsent(
            new java.io.File(((android.content.Context) context).getCacheDir(), "bm_media_cache"), io.bidmachine.util.cache.MediaFileCacheManager::new)));
        controller.listener = listener instanceof AdController.Listener ? (AdController.Listener) listener : null;
        events.g.put(io.bidmachine.rendering.model.z.CLICK, java.util.List.<kotlin.jvm.functions.Function1<Object[], ?>>of(args -> {
            processor.dispatchEvent(io.bidmachine.rendering.model.EventType.OnClick, args);
            return kotlin.Unit.INSTANCE;
        }));
    }

    /** The process's media caches, one a cache folder (the app's), each made when first needed. */
    private static final java.util.Map<java.io.File, io.bidmachine.util.cache.MediaFileCacheManager> CACHES =
        new java.util.concurrent.ConcurrentHashMap<>();

    /** The ad controller that the phase's actions act on, the state tracker and the ad's event dispatcher. */
    public final AdController controller = new AdController("RenderingController");
    public final io.bidmachine.rendering.internal.state.LazyStateHolder state =
        new io.bidmachine.rendering.internal.state.LazyStateHolder(controller.tag, new io.bidmachine.rendering.internal.TrackerBase());
    public final io.bidmachine.h1 events = new io.bidmachine.h1(new io.bidmachine.rendering.internal.animation.b(
        new io.bidmachine.rendering.internal.animation.a(), () -> -1));
    public final io.bidmachine.rendering.internal.groups.GroupRegistry groups = new io.bidmachine.rendering.internal.groups.GroupRegistry();
    public io.bidmachine.AdProcessor processor;
    /** Where the phase's media is cached, the local files of its media, and what the checks of the shown creative found. */
    public final io.bidmachine.rendering.internal.repository.MediaFileRepository media;
    public final java.util.List<android.net.Uri> mediaFiles = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<Object> detections = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector detector;

    public final java.util.Map<String, Object> elements = new java.util.concurrent.ConcurrentHashMap<>();
    public final java.util.List<String> errors = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Resolves a click on the named target object (the SDK's task 10); a click on one is the ad's click. */
    public void onClickResolved(String name, io.bidmachine.util.f params) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, params, 10);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
        if (n(name) instanceof io.bidmachine.rendering.internal.s) {
            clicked(params);
        }
    }

    /** The ad was clicked: the tracker hears it and the click event runs the phase's actions. */
    private void clicked(Object params) {
        state.onEvent(8);
        try {
            events.dispatch(io.bidmachine.rendering.model.z.CLICK, params);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Simulates a click on the named ad element (the SDK's task 11). */
    public void simulateClick(String name, io.bidmachine.iab.utils.j params) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, params, 11);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Starts the named startable element (the SDK's task 12). */
    public void start(String name, String callback) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, name, null, (Object) callback, 12);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** The ad element of that name, or null. */
    public Object n(String name) {
        return elements.get(name);
    }

    /** Reports an action on an element that is missing. */
    public static void g(z controller, String action, String name) {
        controller.errors.add(action + ": no element " + name);
    }

    /** Reports an action on an element that is not of the type that it needs. */
    public static void h(z controller, String action, String name, String type) {
        controller.errors.add(action + ": " + name + " is not a " + type);
    }

    /** As an ad phase controller: its phase, state and listener, its ad elements by name, the blocks,
     *  linear renderers and companion renderers that it built, and the errors that it reported. */
    public AdPhase phase;
    public final PhaseState c_3 = new PhaseState();
    public PhaseListener d_3;
    public final java.util.concurrent.CopyOnWriteArrayList<Object> p = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.concurrent.CopyOnWriteArrayList<Object> q = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.concurrent.CopyOnWriteArrayList<Object> r = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AdPhase t() {
        return phase;
    }

    /** Starts the ad phase: builds its renderers (the SDK's block 25) and its event processor, caches
     *  its media, then loads each ad form among the blocks (block 22); an HTML form's creative clicks
     *  are the ad's clicks, and the phase has loaded once its view is made. */
    public void startPhase(AdPhase adPhase) throws InterruptedException {
        phase = adPhase;
        state.onEvent(1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(this, null, 25));
        processor = new io.bidmachine.AdProcessor(controller.tag, new io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper(groups, 1),
            null, new io.bidmachine.media3.exoplayer.video.c(new io.bidmachine.media3.exoplayer.video.c(a, controller), controller.tag),
            new io.bidmachine.rendering.internal.state.StateScope(), new io.bidmachine.rendering.internal.DispatcherProvider(), adPhase.a);
        if (!adPhase.media.isEmpty()) {
            RenderingSteps.cacheMedia(this);
        }
        for (Object block : p) {
            if (block instanceof io.bidmachine.rendering.internal.adform.html.b) {
                ((io.bidmachine.rendering.internal.adform.html.b) block).f = (io.bidmachine.util.Callback) this::clicked;
                ((io.bidmachine.rendering.internal.adform.html.b) block).controller = this;
                loading.incrementAndGet();
            }
            if (block instanceof io.bidmachine.rendering.internal.adform.a) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(block, null, 22));
            }
        }
        loadEnded(null);
    }

    /** What the phase's load waits for: its build, and the view of each HTML form. */
    private final java.util.concurrent.atomic.AtomicInteger loading = new java.util.concurrent.atomic.AtomicInteger(1);

    /** One of the phase's loads ended, with the error that failed it or none: the tracker hears the
     *  phase loaded once all have ended, or failed at its first error; a later error is kept. */
    public void loadEnded(io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec error) {
        if (error != null) {
            d(error);
        }
        if (errors.isEmpty() ? loading.decrementAndGet() == 0 : loading.getAndSet(0) > 0) {
            state.onEvent(errors.isEmpty() ? 2 : 3);
        }
    }

    /** Shows the loaded forms' views in the container, which pads them clear of the system bars; the
     *  shown event runs the phase's actions, and the post-show work starts. */
    public void show(android.view.ViewGroup container) {
        container.setOnApplyWindowInsetsListener(new io.bidmachine.util.InsetsPaddingListener(android.view.WindowInsets.Type.systemBars()));
        android.view.View adView = null;
        for (Object block : p) {
            android.view.View view = block instanceof io.bidmachine.rendering.internal.adform.a
                ? ((io.bidmachine.rendering.internal.adform.a) block).view() : null;
            if (view != null) {
                container.addView(view);
                controller.targets.put(((io.bidmachine.rendering.internal.adform.a) block).name, view);
                adView = adView == null ? view : adView;
            }
        }
        container.requestApplyInsets();
        state.onEvent(6);
        processor.dispatchEvent(io.bidmachine.rendering.model.EventType.OnShown);
        if (adView != null) {
            RenderingSteps.afterShow(this, container, adView);
        }
    }

    /** Ends the ad: its creative check stops and the tracker hears that the ad is destroyed. */
    public void destroy() {
        if (detector != null) {
            detector.cancel(true);
        }
        state.onEvent(13);
    }

    public void d(io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec error) {
        errors.add(error.codecString);
    }

    /** The ad element that renders a part, or null. */
    public Object a(Object part) {
        return elements.get(part);
    }

    /** The renderers that the factory makes of the parts, without the parts it has none for. */
    public java.util.List<Object> b(java.util.List<Object> parts, i factory) {
        java.util.List<Object> built = new java.util.ArrayList<>();
        for (Object part : parts) {
            Object renderer = factory.invoke(part);
            if (renderer != null) {
                built.add(renderer);
            }
        }
        return built;
    }
}
