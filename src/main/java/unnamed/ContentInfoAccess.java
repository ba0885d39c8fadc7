package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a platform ContentInfo. */
public interface ContentInfoAccess {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
