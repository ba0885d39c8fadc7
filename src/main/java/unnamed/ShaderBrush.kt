/*
 * Builds a shader lazily and reuses it until the requested size changes, then applies it to a
 * paint, touching color, shader and alpha only when they differ.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

public abstract class ShaderBrush : Brush() {
    public var shader: Shader? = null
    public var shaderSize: Long = Sizes.Unspecified

    public abstract fun createShader(size: Long): Shader

    final override fun applyTo(alpha: Float, size: Long, paint: PaintHolder) {
        val nativePaint = paint.native as Paint

        var shader = this.shader
        when {
            shader == null || shaderSize != size -> {
                shader = createShader(size)
                this.shader = shader
                this.shaderSize = size
            }
        }

        if (!ColorValues.equal(CommonFunctions.colorFromArgb(nativePaint.color), ColorValues.Unspecified)) paint.setColor(ColorValues.Unspecified)
        if (paint.shader != shader) {
            paint.shader = shader
            nativePaint.shader = shader
        }

        // Compares on a 0-to-1 scale: a native alpha of 128 gives about 0.502, so a requested 0.5
        // still calls setAlpha.
        if (nativePaint.alpha / 255.0f != alpha) paint.setAlpha(alpha)
    }
}
