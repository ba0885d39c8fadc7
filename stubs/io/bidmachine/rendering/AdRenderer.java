// Stand-in for the ad SDK's renderer (io.bidmachine.rendering): the context whose cache keeps the
// ad's media. A renderer is not rebuilt.
package io.bidmachine.rendering;

import android.content.Context;

public class AdRenderer {
    public final Context context;

    public AdRenderer(Context context) {
        this.context = context.getApplicationContext();
    }
}
