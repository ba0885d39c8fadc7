// Stand-in for the BidMachine IAB logger: formats and writes lines to the device log.
package io.bidmachine.iab.utils;

import android.util.Log;

public final class IabLog {
    public static final IabLog logger = new IabLog();

    public void log(int level, String tag, String format, Object[] args) {
        Log.println(level, tag, args.length == 0 ? format : String.format(format, args));
    }
}
