/*
 * Checks that drawing a path with a ShaderBrush through CanvasDrawScope asks the brush for a
 * shader only when the draw size changes. It also checks that the paint handed to the canvas
 * carries that shader and the draw alpha. The DrawCanvas records the paint of each drawPath call,
 * and the brush records each size it is asked for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shader brush drawn through CanvasDrawScope: one shader a size, set on the paint with the alpha. */
@RunWith(RobolectricTestRunner.class)
public class ShaderBrushTest {
    @Test
    public void shaderIsMadeOnceForEachSizeAndPaintsWithTheDrawAlpha() {
        List<Paint> drawn = new ArrayList<>();
        CanvasDrawScope scope = new CanvasDrawScope();
        scope.getFillPaint().setCanvas(new DrawCanvas() {
            public void drawArc(float l, float t, float r, float b, float s, float w, PaintHolder p) { }
            public void drawRect(float l, float t, float r, float b, PaintHolder p) { }
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, PaintHolder p) { }
            public void drawPath(Path path, PaintHolder p) { drawn.add(p.paint); }
            public void drawImage(ImageBitmap image, long topLeft, PaintHolder p) { }
            public void drawImageRect(ImageBitmap image, long so, long ss, long d, long ds, PaintHolder p) { }
        });
        List<Long> sizes = new ArrayList<>();
        ShaderBrush brush = new ShaderBrush() {
            @Override
            public Shader createShader(long size) {
                sizes.add(size);
                return new LinearGradient(0f, 0f, Sizes.width(size), 0f, 0xffff0000, 0xff0000ff, Shader.TileMode.CLAMP);
            }
        };
        Path path = new Path() { };

        // The size is set on the fill paint before drawing, and Sizes.pack holds width and height
        // in one long.
        scope.getFillPaint().setSize(Sizes.pack(100f, 50f));
        scope.drawPath(path, brush, 0.5f, Fill.INSTANCE);
        Shader first = brush.getShader();
        assertSame(first, drawn.get(0).getShader());
        // 0.5 of 255 is 127.5, which ends up as an alpha of 128.
        assertEquals(128, drawn.get(0).getAlpha());

        scope.drawPath(path, brush, 1f, Fill.INSTANCE);
        assertSame(first, drawn.get(1).getShader());
        assertEquals(255, drawn.get(1).getAlpha());
        // The same size reuses the stored shader, so createShader has run only once.
        assertEquals(1, sizes.size());

        // A new width of 300 makes the brush create a second shader, and the paint carries that
        // new one.
        scope.getFillPaint().setSize(Sizes.pack(300f, 50f));
        scope.drawPath(path, brush, 1f, Fill.INSTANCE);
        assertEquals(300f, Sizes.width(sizes.get(1)), 0f);
        assertSame(brush.getShader(), drawn.get(2).getShader());
    }
}
