package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shader brush drawn through CanvasDrawScope: one shader per size, put on the fill paint with the alpha. */
@RunWith(RobolectricTestRunner.class)
public class ShaderBrushTest {

    @Test
    public void theShaderIsMadeOncePerSizeAndPutOnThePaint() {
        List<PaintHolder> paints = new ArrayList<>();
        DrawCanvas canvas = new DrawCanvas() {
            public void drawArc(float l, float t, float r, float b, float start, float sweep, PaintHolder p) { }
            public void drawRect(float l, float t, float r, float b, PaintHolder p) { }
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, PaintHolder p) { }
            public void drawPath(Path path, PaintHolder p) { paints.add(p); }
            public void drawImage(ImageBitmap image, long topLeft, PaintHolder p) { }
            public void drawImageRect(ImageBitmap image, long so, long ss, long d, long ds, PaintHolder p) { }
        };
        List<Long> made = new ArrayList<>();
        ShaderBrush brush = new ShaderBrush() {
            @Override
            public Shader createShader(long size) {
                made.add(size);
                return new LinearGradient(0f, 0f, Sizes.width(size), 0f, 0xff000000, 0xffffffff, Shader.TileMode.CLAMP);
            }
        };
        CanvasDrawScope scope = new CanvasDrawScope();
        scope.getFillPaint().setCanvas(canvas);
        scope.getFillPaint().setSize(Sizes.pack(200f, 100f));
        Path path = new Path() { };
        scope.drawPath(path, brush, 0.5f, Fill.INSTANCE);
        scope.drawPath(path, brush, 0.5f, Fill.INSTANCE);
        assertEquals(1, made.size());
        PaintHolder paint = paints.get(1);
        assertSame(brush.getShader(), paint.paint.getShader());
        assertEquals(128, paint.paint.getAlpha());
        scope.getFillPaint().setSize(Sizes.pack(300f, 100f));
        scope.drawPath(path, brush, 1f, Fill.INSTANCE);
        assertEquals(List.of(Sizes.pack(200f, 100f), Sizes.pack(300f, 100f)), made);
    }
}
