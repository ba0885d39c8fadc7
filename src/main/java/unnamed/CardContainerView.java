package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The container of the consent cards. */
public class CardContainerView extends FrameLayout {
    public CardContainerView(Context context) {
        super(context);
    }
}
