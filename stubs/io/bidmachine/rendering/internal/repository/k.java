// Stand-in for the ad SDK's cache repository: the factory (a_4) of its cache, and the scope (b) and
// tracker (c) that its loads report on.
package io.bidmachine.rendering.internal.repository;

import android.graphics.BitmapFactory;

import io.bidmachine.media3.exoplayer.audio.f;
import io.bidmachine.rendering.internal.TrackerBase;
import io.bidmachine.rendering.model.l;
import io.bidmachine.rendering.model.y0;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

public final class k {
    public final Function0<?> a_4;
    public final CoroutineScope b;
    public final TrackerBase c;

    public k(Function0<?> cacheFactory) {
        this(cacheFactory, null, null);
    }

    public k(Function0<?> cacheFactory, CoroutineScope scope, TrackerBase tracker) {
        this.a_4 = cacheFactory;
        this.b = scope;
        this.c = tracker;
    }

    /** Decodes an image model's base64 data: a Kotlin Result of the bitmap (the SDK's task 15). */
    public Object decodeImage(l image, BitmapFactory.Options options) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, image, options, null, 15);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    /** Loads the media model's first url, cancelling the load before it; the result goes to callback (the SDK's task 16). */
    public void loadMedia(y0 media, f callback) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(media, this, callback, null, 16);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }
}
