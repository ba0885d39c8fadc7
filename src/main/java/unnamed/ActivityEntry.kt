package unnamed

import android.graphics.Rect

/** One focus source whose state an ActivityNode merges with the others. */
class ActivityEntry(@JvmField var state: ActivityState) {
    /** The child that holds focus while this entry is an active or deactivated parent. */
    @JvmField
    var focusedChild: ActivityEntry? = null

    @JvmField
    val children = ItemVector<ActivityEntry>()

    /** Where the entry is placed on screen; null while it is not placed. */
    @JvmField
    var coordinates: Rect? = null
}
