/*
 * Each subclass fills in these calls for the platform versions it targets, and the base holds no
 * state.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/** View calls that transitions need and that differ between platform versions. */
public abstract class ViewUtilsBase {
    public abstract float getTransitionAlpha(View view);

    public abstract void setTransitionAlpha(View view, float alpha);

    /**
     * The arguments come visibility first, then the view, the same order as ViewVisibility.
     */
    public abstract void setTransitionVisibility(int visibility, View view);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
