@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

/**
 * The hover-resend state of a compose view (its last motion event, relayout time and resend
 * runnable), which the view keeps in private fields with no public accessor.
 */
internal object ComposeViewFields {
    private fun field(name: String) = AndroidComposeView::class.java.getDeclaredField(name).apply { isAccessible = true }

    @JvmStatic
    fun previousMotionEvent(view: AndroidComposeView): MotionEvent? = field("previousMotionEvent").get(view) as MotionEvent?

    @JvmStatic
    fun setRelayoutTime(view: AndroidComposeView, time: Long) = field("relayoutTime").setLong(view, time)

    @JvmStatic
    fun resendRunnable(view: AndroidComposeView): Runnable = field("resendMotionEventRunnable").get(view) as Runnable
}
