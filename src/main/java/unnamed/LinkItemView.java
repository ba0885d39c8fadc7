package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A link row of the consent UI; its text view has id ucLinkText. */
public class LinkItemView extends FrameLayout {
    public LinkItemView(Context context) {
        super(context);
    }
}
