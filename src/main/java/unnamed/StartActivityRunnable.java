package unnamed;

import android.content.Intent;

import com.melravo.unity.browser.BrowserActivity;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Runs on the UI thread of the game's activity. Kind 10 starts the browser's own activity.
 */
public final class StartActivityRunnable implements Runnable {
    private final int kind;
    private final UnityPlayerActivity activity;
    private final Intent intent;

    public StartActivityRunnable(int kind, UnityPlayerActivity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (kind == 10) {
            BrowserActivity.startActivityOnUi(activity, intent);
        }
    }
}
