package unnamed;

import android.view.View;

/** Sets a view's visibility for a transition without the usual side effects. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
