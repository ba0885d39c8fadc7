package unnamed;

import android.content.Context;

/** A loaded full-screen ad that can be shown, with the request it came from. */
public interface AdShowable {
    void show(boolean immersive, Context context, ShowListener listener) throws ShowException;

    AdRequestInfo zzb();
}
