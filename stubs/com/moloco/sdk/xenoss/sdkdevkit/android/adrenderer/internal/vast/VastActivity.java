// Stand-in for the Moloco ad renderer's full-screen VAST player activity and its start.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;
import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

public class VastActivity extends Activity {

    /** Starts the player with the options as extras (the SDK's task 6). */
    public static void start(Context context, s options, String bundleId) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(context, options, bundleId, null, 6);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }
}
