/*
 * Computes how far a view must move horizontally to leave its parent through a chosen edge. It
 * adds or subtracts the parent's width from the view's current translationX. Start and end are
 * resolved against the parent's layout direction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class SlideTransition extends SlideCalculator {
    // 0: left, 1: start, 2: right, otherwise end
    public int mSlideEdge;

    @Override
    public final float calculateTranslation(View view, ViewGroup viewGroup) {
        switch (this.mSlideEdge) {
            case 0:
                // With a width of 400 and translationX 0, this gives -400, which puts the view a
                // full width to the left.
                return view.getTranslationX() - viewGroup.getWidth();
            case 1: {
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                // Layout direction 1 is right-to-left, so start becomes the right edge there;
                // width 400 gives +400 in RTL and -400 in LTR.
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() + viewGroup.getWidth()
                        : view.getTranslationX() - viewGroup.getWidth();
            }
            case 2:
                return view.getTranslationX() + viewGroup.getWidth();
            default: {
                WeakHashMap weakHashMap2 = ViewCompatHelper.viewMap;
                // End mirrors start: it is the left edge in right-to-left layouts and the right
                // edge otherwise.
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() - viewGroup.getWidth()
                        : view.getTranslationX() + viewGroup.getWidth();
            }
        }
    }
}
