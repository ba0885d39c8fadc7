package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The consent first layer shown as a popup. */
public class FirstLayerPopupView extends FrameLayout {
    public FirstLayerPopupView(Context context) {
        super(context);
    }
}
