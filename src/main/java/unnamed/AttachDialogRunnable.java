package unnamed;

import com.melravo.unity.browser.BrowserActivity;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Runs on the UI thread of the game's activity. Kind 1 attaches the browser dialog over it.
 */
public final class AttachDialogRunnable implements Runnable {
    private final int orientation;
    private final int kind;
    private final UnityPlayerActivity activity;

    public AttachDialogRunnable(int orientation, int kind, UnityPlayerActivity activity) {
        this.orientation = orientation;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BrowserActivity.attachDialog(activity, orientation);
        }
    }
}
