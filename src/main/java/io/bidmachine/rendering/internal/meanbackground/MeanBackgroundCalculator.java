package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.bidmachine.nativead.tasks.NativeAdAsyncTask;
import io.bidmachine.util.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.SwitchingSuspendLambdaKt;

/**
 * The mean colour of what a view draws, as an ARGB int: the view is captured small (NativeAdAsyncTask
 * job 3) and the colour of the whole capture worked out in the given context; null when nothing was
 * captured.
 */
public final class MeanBackgroundCalculator {
    public final MeanBackgroundCapturer capturer = new MeanBackgroundCapturer(new CaptureConfig(Bitmap.Config.ARGB_8888, 200, 200),
        DispatcherProvider.INSTANCE, new Handler(Looper.getMainLooper()));

    public Integer calculate(CoroutineContext context, View view) throws InterruptedException {
        Bitmap bitmap = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NativeAdAsyncTask(capturer, view, 3));
        if (bitmap == null) {
            return null;
        }
        Rect area = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> SwitchingSuspendLambdaKt.switchingThird(context, new u(), area, bitmap, continuation));
    }
}
