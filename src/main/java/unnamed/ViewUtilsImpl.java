/*
 * Implements the ViewUtilsBase operations by calling the matching public View methods directly:
 * transition alpha, global and local matrix transforms, and setting all four bounds at once.
 * Transition visibility goes through ViewVisibility instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtilsImpl extends ViewUtilsBase {
    public ViewUtilsImpl() {
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void setTransitionVisibility(int i, View view) {
        ViewVisibility.setTransitionVisibility(i, view);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // Arguments are passed in left, top, right, bottom order.
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }
}
