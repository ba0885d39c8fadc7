// Stand-in for the Braze SDK's image helpers: the log lines for images it decodes.
package com.braze.support;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.net.URL;

public class BrazeImageUtils {
    public static String v(URL url, BitmapFactory.Options options) {
        return "Decoding " + url + " at sample size " + options.inSampleSize;
    }

    public static String s(String message, Exception e) {
        return message + ": " + e.getMessage();
    }

    public static String i(Uri uri, BitmapFactory.Options options) {
        return "Decoding " + uri + " at sample size " + options.inSampleSize;
    }
}
