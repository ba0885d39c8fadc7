// Stand-in for the Braze SDK's action parser: the log line for an action URI.
package com.braze.ui.actions.brazeactions;

import android.net.Uri;

import com.braze.enums.Channel;

public class BrazeActionParser {
    public static String i(Channel channel, Uri uri) {
        return "Parsing " + uri + " from " + channel;
    }
}
