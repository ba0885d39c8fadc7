/*
 * Moves a tab indicator from one tab to another as the fraction runs from 0 to 1. Variant 0
 * stretches it between the tabs: the leading edge follows a sine ease and the trailing edge a
 * one-minus-cosine ease. Any other variant sets the bounds to whichever tab the fraction is
 * nearer. It takes alpha from Interpolators.mapRange over whichever half of the move the fraction
 * is in.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorTransformer extends TabTransformer {
	public final int variant;

	public TabIndicatorTransformer(int variant) {
		super(21);
		this.variant = variant;
	}

	@Override
	public final void transformIndicator(TabLayout layout, View fromTab, View toTab, float fraction, Drawable indicator) {
		switch (this.variant) {
			case 0:
				RectF fromRect = getTabRect(layout, fromTab);
				RectF toRect = getTabRect(layout, toTab);

				float leftFraction;
				float rightFraction;
				// Moving right, the right edge leads; moving left, the left edge leads. Example at
				// fraction 0.5: the leading edge has covered about 71% of its move and the
				// trailing edge about 29%.
				if (fromRect.left < toRect.left) {
					leftFraction = (float) (1.0 - Math.cos((double) fraction * Math.PI / 2));
					rightFraction = (float) Math.sin((double) fraction * Math.PI / 2);
				} else {
					leftFraction = (float) Math.sin((double) fraction * Math.PI / 2);
					rightFraction = (float) (1.0 - Math.cos((double) fraction * Math.PI / 2));
				}

				int left = Interpolators.lerpInt(leftFraction, (int) fromRect.left, (int) toRect.left);
				int top = indicator.getBounds().top;
				int right = Interpolators.lerpInt(rightFraction, (int) fromRect.right, (int) toRect.right);
				int bottom = indicator.getBounds().bottom;
				indicator.setBounds(left, top, right, bottom);
				break;
			default:
				RectF selectedRect = getTabRect(layout, fraction < 0.5F ? fromTab : toTab);

				float alpha;
				if (fraction < 0.5F) {
					alpha = Interpolators.mapRange(1.0f, 0.0F, 0.0F, 0.5F, fraction);
				} else {
					alpha = Interpolators.mapRange(0.0F, 1.0F, 0.5F, 1.0F, fraction);
				}

				indicator.setBounds((int) selectedRect.left, indicator.getBounds().top, (int) selectedRect.right, indicator.getBounds().bottom);
				int alphaInt = (int) (alpha * 255.0F);
				indicator.setAlpha(alphaInt);
				break;
		}
	}
}
