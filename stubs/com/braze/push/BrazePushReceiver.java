// Stand-in for the Braze SDK's push receiver: the log line for an intent it got.
package com.braze.push;

import android.content.Intent;

public class BrazePushReceiver {
    public static final BrazePushReceiver Companion = new BrazePushReceiver();

    public String y(String tag, Intent intent) {
        return tag + " received " + intent.getAction();
    }
}
