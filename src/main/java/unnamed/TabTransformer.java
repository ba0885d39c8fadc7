package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** Moves a tab layout's selection indicator between two tabs as a scroll goes on. */
public abstract class TabTransformer {
    public final int kind;

    public TabTransformer(int kind) {
        this.kind = kind;
    }

    public abstract void transformIndicator(TabLayout layout, View fromTab, View toTab, float fraction, Drawable indicator);

    /** The bounds of a tab within its layout; empty without a tab. */
    public RectF getTabRect(TabLayout layout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }
}
