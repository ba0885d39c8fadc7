// Stand-in for an IronSource SDK controller (minified name): its set-up ends the wait.
package com.ironsource.sdk.controller;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class v {
    public static void b(v controller, Context context, CountDownLatch latch) {
        latch.countDown();
    }

    /** A controller's message channel: keeps each message that it is told to send. */
    public static final class s {
        public final java.util.List<String[]> sent = new java.util.ArrayList<>();

        public static void l(s channel, boolean success, String name, String params) {
            channel.sent.add(new String[]{String.valueOf(success), name, params});
        }
    }
}
