/*
 * Single-method fun interface, so a Kotlin lambda can receive motion events.
 */
package unnamed

import android.view.MotionEvent

fun interface TouchHandler {
    fun onTouchEvent(event: MotionEvent)
}
