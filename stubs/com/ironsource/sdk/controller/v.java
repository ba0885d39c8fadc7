// Stand-in for an IronSource SDK controller (minified name): its set-up ends the wait.
package com.ironsource.sdk.controller;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class v {
    public static void b(v controller, Context context, CountDownLatch latch) {
        latch.countDown();
    }
}
