package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

/** Works out the mean background colour of an area of a creative's bitmap. */
public final class u {
    /** The mean colour of bitmap's pixels within rect, fully opaque; 0 for an empty area. */
    public int meanColor(Bitmap bitmap, Rect rect) {
        Rect area = new Rect(rect);
        if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return 0;
        }
        long red = 0;
        long green = 0;
        long blue = 0;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
            }
        }
        long count = (long) area.width() * area.height();
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}
