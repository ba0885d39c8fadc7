package unnamed;

import android.widget.FrameLayout;

/** The consent dialog's root: its container holds the shown layer. */
public final class DialogLayout {
    public final FrameLayout container;

    public DialogLayout(FrameLayout container) {
        this.container = container;
    }
}
