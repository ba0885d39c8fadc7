package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * A platform paint with the draw-scope settings kept beside it: the shader a brush set, the colour
 * filter and the blend mode (its index in android.graphics.BlendMode, 3 being source-over).
 */
public final class PaintHolder {
    public final Paint paint;
    public Shader shader;
    private ColorFilter colorFilter;
    private int blendMode = 3;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }

    /** The platform paint (as brushes read it). */
    public Paint getNative() {
        return paint;
    }

    /** 0 fills, 1 strokes. */
    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public float getAlpha() {
        return paint.getAlpha() / 255f;
    }

    public void setAlpha(float alpha) {
        paint.setAlpha(Math.round(alpha * 255f));
    }

    /** The colour as a Long (see ColorValues); brushes set it through the color property. */
    public long getColor() {
        return CommonFunctions.colorFromArgb(paint.getColor());
    }

    public void setColor(long color) {
        paint.setColor(ColorValues.toArgb(color));
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(ColorFilter filter) {
        this.colorFilter = filter;
        paint.setColorFilter(filter == null ? null : filter.nativeColorFilter);
    }

    public int getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(int mode) {
        this.blendMode = mode;
        paint.setBlendMode(BlendMode.values()[mode]);
    }
}
