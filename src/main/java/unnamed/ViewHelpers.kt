package unnamed

import android.view.View
import java.util.WeakHashMap

/** Views that the ad renderer tracks, each with its controller, weakly held. */
object ViewHelpers {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
