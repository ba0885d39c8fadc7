package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** Helpers of the copied Compose code. */
object ComposeUtils {
    /** The drag starts from the swipe's settled value. */
    @JvmStatic
    fun syncDragState(session: DragSession, swipeState: TargetValueHolder) {
        session.currentValue.value = swipeState.currentValue.value
    }

    /** The animation duration scale of the context (1 when it sets none). */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
