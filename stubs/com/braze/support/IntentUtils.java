// Stand-in for the Braze SDK's intent helpers: the log line for an intent sent to a component.
package com.braze.support;

import android.content.ComponentName;
import android.content.Intent;

public class IntentUtils {
    public static String b(ComponentName component, Intent intent) {
        return "Sending " + intent.getAction() + " to " + component.flattenToShortString();
    }
}
