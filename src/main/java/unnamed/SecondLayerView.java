package unnamed;

import android.content.Context;

/** The consent dialog's second layer, with the details. */
public class SecondLayerView extends LayerViewGroup {
    public SecondLayerView(Context context) {
        super(context);
    }
}
