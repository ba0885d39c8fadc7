// Stand-in for the BidMachine SDK's debug logger: builds each message lazily and writes it to the
// device log.
package io.bidmachine.util.log;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class b {
    public void b(String tag, Function0<?> message) {
        Log.d(tag, String.valueOf(message.invoke()));
    }
}
