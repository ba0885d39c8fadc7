package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The consent dialog: the platform dialog it shows, its layout, exit transition, theme settings and
 * the status-bar colour it replaced in its activity.
 */
public class ConsentDialog {
    private final Context context;
    public final Dialog dialog;
    public DialogLayout layout;
    public DialogTransition transition;
    public DialogSettings settings;
    public Integer originalStatusBarColor;

    public ConsentDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
    }

    public Context getContext() {
        return context;
    }

    public void dismissDialogEffectively() {
        dialog.dismiss();
    }
}
