package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A recomposer's frame side: its state, its close cause and the continuation waiting for a frame. */
class FrameRecomposer {
    @JvmField
    val stateLock = Any()

    @JvmField
    val state = MutableStateFlow<Any>(ComposerState.Idle)

    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    var frameAwaiter: Any? = null

    fun takeFrameAwaiter(): Any? {
        val awaiter = frameAwaiter
        frameAwaiter = null
        return awaiter
    }
}
