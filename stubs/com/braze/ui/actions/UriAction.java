// Stand-in for the Braze SDK's URI action: the log line for a URI it opens.
package com.braze.ui.actions;

import android.net.Uri;
import android.os.Bundle;

public class UriAction {
    public static String g(Uri uri, Bundle extras) {
        return "Opening " + uri + " with extras " + extras.keySet();
    }
}
