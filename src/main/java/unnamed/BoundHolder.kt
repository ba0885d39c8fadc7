package unnamed

/**
 * Two roles: a spring's damping ratio with its visibility threshold per dimension (TypedHolder
 * kind 26), or a web message port with its boundary delegate (TypedHolder.onPostMessage).
 */
class BoundHolder {
    @JvmField
    val ratio: Float

    @JvmField
    val visibilityThreshold: AnimVector?

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /** In the port role: whether the port is closed. */
    @JvmField
    var closed = false

    constructor(ratio: Float, visibilityThreshold: AnimVector) {
        this.ratio = ratio
        this.visibilityThreshold = visibilityThreshold
        kind = 0
    }

    constructor(kind: Int, closed: Boolean) {
        this.kind = kind
        this.closed = closed
        ratio = 0f
        visibilityThreshold = null
    }
}
