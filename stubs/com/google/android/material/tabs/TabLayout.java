// Stand-in for Material's TabLayout (not on Maven Central): a row of tab views with a selection
// indicator that the chosen animation mode moves between tabs as the pager scrolls.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.TabIndicatorTransformer;
import unnamed.TabTransformer;

public class TabLayout extends HorizontalScrollView {
    public static final int INDICATOR_ANIMATION_MODE_ELASTIC = 1;
    public static final int INDICATOR_ANIMATION_MODE_FADE = 2;

    private final LinearLayout strip;
    private final GradientDrawable indicator = new GradientDrawable();
    private TabTransformer transformer;

    public TabLayout(Context context) {
        super(context);
        strip = new LinearLayout(context);
        addView(strip);
        indicator.setColor(0xFF6200EE);
    }

    public void addTab(View tab) {
        strip.addView(tab);
    }

    public View getTabAt(int index) {
        return strip.getChildAt(index);
    }

    public Drawable getSelectedTabIndicator() {
        return indicator;
    }

    public void setTabIndicatorAnimationMode(int mode) {
        transformer = mode == INDICATOR_ANIMATION_MODE_ELASTIC ? new TabIndicatorTransformer(0)
                : mode == INDICATOR_ANIMATION_MODE_FADE ? new TabIndicatorTransformer(1) : null;
    }

    /** Moves the indicator from the tab at position toward the next one by offset. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText) {
        View from = getTabAt(position);
        View to = position + 1 < strip.getChildCount() ? getTabAt(position + 1) : from;
        if (transformer != null) {
            transformer.transformIndicator(this, from, to, offset, indicator);
        } else {
            indicator.setBounds(from.getLeft(), indicator.getBounds().top, from.getRight(), indicator.getBounds().bottom);
        }
    }
}
