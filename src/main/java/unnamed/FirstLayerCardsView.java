package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The cards of the consent first layer. */
public class FirstLayerCardsView extends FrameLayout {
    public FirstLayerCardsView(Context context) {
        super(context);
    }
}
