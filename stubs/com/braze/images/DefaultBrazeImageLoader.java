// Stand-in for the Braze SDK's image loader: the log lines for images it loads.
package com.braze.images;

import android.net.Uri;

import java.util.Map;

public class DefaultBrazeImageLoader {
    public static String h(String imageUrl, DefaultBrazeImageLoader loader) {
        return "Loading image " + imageUrl;
    }

    public static String z(Map.Entry<?, ?> entry, Uri imageUri) {
        return "Image " + imageUri + " cached as " + entry.getKey();
    }
}
