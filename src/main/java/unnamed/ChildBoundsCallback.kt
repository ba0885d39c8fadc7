package unnamed

import android.view.View

/** Bounds of a parent and its children along one axis, for visibility checks. */
interface ChildBoundsCallback {
    fun getChildAt(index: Int): View

    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildStart(child: View): Int

    fun getChildEnd(child: View): Int
}
