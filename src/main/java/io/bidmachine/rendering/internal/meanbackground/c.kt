package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Rect
import com.moloco.sdk.internal.publisher.nativead.n
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Searches from the [side] edge (Left or Right) of [area] for the first column that is not background,
 * within the rows [vertical] found (top and bottom y). Answers its x in the bitmap, or null.
 */
class c(
    @Suppress("UNUSED_PARAMETER") detector: n,
    private val side: b,
    private val area: Rect,
    private val pixels: IntArray,
    private val hasAlpha: Boolean,
    private val vertical: List<Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val width = area.width()
        val top = (vertical[0] as Number).toInt() - area.top
        val rows = (vertical[1] as Number).toInt() - area.top - top + 1
        val columns = if (side == b.Left) 0 until width else (width - 1) downTo 0
        val background = pixels[top * width + columns.first]
        for (column in columns) {
            if (!o.a(pixels, top * width + column, width, rows, background, hasAlpha)) return area.left + column
        }
        return null
    }
}
