package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** One layer of the consent dialog. */
public class LayerViewGroup extends FrameLayout {
    public LayerViewGroup(Context context) {
        super(context);
    }
}
