package unnamed;

import android.graphics.Rect;
import android.view.View;

/** A view whose content is drawn scaled to its painter's level. */
public final class ScaledView {
    public final View view;
    public final Painter painter = new Painter();
    public final Rect drawArea = new Rect();

    public ScaledView(View view) {
        this.view = view;
    }

    public void redraw(Rect area) {
        view.invalidate(area.left, area.top, area.right, area.bottom);
    }

    /** Holds the paint state. */
    public static final class Painter {
        public final PaintState state = new PaintState();
    }
}
