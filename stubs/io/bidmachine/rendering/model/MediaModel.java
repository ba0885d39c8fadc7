// Stand-in for the ad SDK's media model (io.bidmachine.rendering.model): the media an ad shows.
package io.bidmachine.rendering.model;

import android.net.Uri;

import java.util.List;

public final class MediaModel {
    public final List<Uri> mediaUris;

    public MediaModel(List<Uri> mediaUris) {
        this.mediaUris = mediaUris;
    }
}
