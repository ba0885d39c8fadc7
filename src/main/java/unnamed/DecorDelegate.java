package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window decor state that insets are applied to under an action mode. */
public final class DecorDelegate {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public View statusGuard;
    public boolean overlayActionMode;

    public DecorDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
