package unnamed

import android.view.ViewTreeObserver

/** A pre-draw listener that runs its block before each draw and lets the draw go on. */
class DrawListener(private val block: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        block()
        return true
    }
}
