/*
 * Exposes a drawable's top-left bounds corner as a PointF property for animation: get reads the
 * corner, and set moves the bounds to a new origin with width and height unchanged.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableOriginProperty extends Property<Drawable, PointF> {
    // Scratch rect reused by get and set.
    public Rect bounds = new Rect();

    public DrawableOriginProperty(Class<PointF> valueType, String name) {
        super(valueType, name);
    }

    @Override // android.util.Property
    public final PointF get(Drawable drawable) {
        drawable.copyBounds(this.bounds);
        Rect rect = this.bounds;
        return new PointF(rect.left, rect.top);
    }

    @Override // android.util.Property
    public final void set(Drawable drawable, PointF pointF) {
        drawable.copyBounds(this.bounds);
        // Coordinates are rounded, so (3.6, -1.2) becomes an origin of (4, -1).
        this.bounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(this.bounds);
    }
}
