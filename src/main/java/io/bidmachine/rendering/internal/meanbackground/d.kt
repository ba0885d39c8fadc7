package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Rect
import com.moloco.sdk.internal.publisher.nativead.n
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Searches from the [side] edge (Top or Bottom) of [area] for the first row that is not background, the
 * colour of that edge's first pixel. Answers its y in the bitmap, or null when every row is background.
 */
class d(
    @Suppress("UNUSED_PARAMETER") detector: n,
    private val side: b,
    private val area: Rect,
    private val pixels: IntArray,
    private val hasAlpha: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val width = area.width()
        val rows = if (side == b.Top) 0 until area.height() else (area.height() - 1) downTo 0
        val background = pixels[rows.first * width]
        for (row in rows) {
            if (!o.a(pixels, row * width, 1, width, background, hasAlpha)) return area.top + row
        }
        return null
    }
}
