/*
 * A LinearLayout that also implements LinearContainer; it adds nothing beyond the context-only
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** The consent banner's first-layer content. */
public final class FirstLayerContainer extends LinearLayout implements LinearContainer {
    public FirstLayerContainer(Context context) {
        super(context);
    }
}
