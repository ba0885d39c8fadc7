// Stand-in for the BidMachine SDK's logger base: writes lazily built messages at or above its level
// to the device log.
package io.bidmachine.util.log;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public class LoggerBase {
    public volatile int minLevel = Log.DEBUG;

    public static void log(LoggerBase logger, int level, String tag, Function0 message, Throwable error, int mask) {
        if (level < logger.minLevel) {
            return;
        }
        String text = String.valueOf(message.invoke());
        Log.println(level, tag, error == null ? text : text + "\n" + Log.getStackTraceString(error));
    }
}
