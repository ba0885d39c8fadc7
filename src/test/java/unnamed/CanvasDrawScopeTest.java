/*
 * CanvasDrawScope draws onto recorder, a DrawCanvas that saves each call's paint holder and float
 * arguments in two parallel lists. The test checks how a rect's top-left and size become bounds,
 * and how colour alpha and the Fill or Stroke style are put on the paint. It also checks that
 * fills reuse one PaintHolder while strokes get another. The canvas and size are set through
 * getFillPaint before any drawing that must be recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Draws through CanvasDrawScope onto a canvas that records each call. */
@RunWith(RobolectricTestRunner.class)
public class CanvasDrawScopeTest {
    private final List<float[]> bounds = new ArrayList<>();
    private final List<PaintHolder> paints = new ArrayList<>();

    private final DrawCanvas recorder = new DrawCanvas() {
        public void drawArc(float l, float t, float r, float b, float start, float sweep, PaintHolder p) { record(p, l, t, r, b, start, sweep); }
        public void drawRect(float l, float t, float r, float b, PaintHolder p) { record(p, l, t, r, b); }
        public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, PaintHolder p) { record(p, l, t, r, b, rx, ry); }
        public void drawPath(Path path, PaintHolder p) { record(p); }
        public void drawImage(ImageBitmap image, long topLeft, PaintHolder p) { record(p); }
        public void drawImageRect(ImageBitmap image, long so, long ss, long d, long ds, PaintHolder p) { record(p); }
    };

    /**
     * Index i in paints and bounds belongs to the i-th draw call.
     */
    private void record(PaintHolder paint, float... values) {
        paints.add(paint);
        bounds.add(values);
    }

    @Test
    public void shapesLandOnTheCanvasWithOneReusedFillAndOneStrokePaint() {
        CanvasDrawScope scope = new CanvasDrawScope();
        ImageBitmap image = new ImageBitmap() { };
        // This drawImage overload, taking a top-left and a style, throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> scope.drawImage(image, 0L, Fill.INSTANCE));
        scope.getFillPaint().setCanvas(recorder);
        // Sizes.pack stores width and height in one long; the brush later reads this 200 by 100
        // back.
        scope.getFillPaint().setSize(Sizes.pack(200f, 100f));

        long red = CommonFunctions.colorFromArgb(Color.RED);
        // Worked: top-left (10, 20) plus size (30, 40) gives right 40 and bottom 60, and alpha 0.5
        // ends up in the paint's top byte.
        scope.drawRect(red, Sizes.pack(10f, 20f), Sizes.pack(30f, 40f), 0.5f, Fill.INSTANCE, null, 3);
        assertEquals(10f, bounds.get(0)[0], 0f);
        assertEquals(60f, bounds.get(0)[3], 0f);
        Paint fill = paints.get(0).paint;
        assertEquals(Paint.Style.FILL, fill.getStyle());
        // 0.5 × 255 = 127.5, which rounds to 128.
        assertEquals(128, fill.getColor() >>> 24);
        assertEquals(Color.RED & 0xffffff, fill.getColor() & 0xffffff);

        // The stroke's width of 4 and its cap and join codes 1 and 2 come back as ROUND and BEVEL
        // on a paint separate from the fill.
        scope.drawArc(red, 0f, 90f, Sizes.pack(0f, 0f), Sizes.pack(50f, 50f), new Stroke(4f, 4f, 1, 2));
        Paint stroke = paints.get(1).paint;
        assertEquals(Paint.Style.STROKE, stroke.getStyle());
        assertEquals(4f, stroke.getStrokeWidth(), 0f);
        assertEquals(Paint.Cap.ROUND, stroke.getStrokeCap());
        assertEquals(Paint.Join.BEVEL, stroke.getStrokeJoin());

        // A brush gets the scope's size; the fill paint is the same object as before.
        long[] brushSize = new long[1];
        // The brush receives the size stored earlier, so its width reads 200.
        scope.drawPath(new Path() { }, new Brush() {
            public void applyTo(float alpha, long size, PaintHolder paint) { brushSize[0] = size; }
        }, 1f, Fill.INSTANCE);
        assertEquals(200f, Sizes.width(brushSize[0]), 0f);
        assertSame(paints.get(0), paints.get(2));
        assertNotSame(paints.get(0), paints.get(1));
        assertEquals(3, paints.get(2).getBlendMode());
    }
}
