package unnamed;

import android.content.Context;

/** The consent dialog's first layer. */
public class FirstLayerView extends LayerViewGroup {
    public FirstLayerView(Context context) {
        super(context);
    }
}
