package unnamed

import androidx.activity.OnBackPressedCallback

/** What disposes a back callback added by an effect: removes it from its dispatcher. */
class IndexedCallbackResult(@JvmField val callback: OnBackPressedCallback, @JvmField val index: Int) {
    fun dispose() {
        callback.remove()
    }
}
