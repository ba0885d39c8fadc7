package unnamed

/** A web message: a string (type 0) or an array buffer (type 1). */
class CompatWebMessage {
    @JvmField
    val data: String?

    @JvmField
    val arrayBuffer: ByteArray?

    @JvmField
    val type: Int

    constructor(data: String?) {
        this.data = data
        arrayBuffer = null
        type = 0
    }

    constructor(arrayBuffer: ByteArray) {
        this.arrayBuffer = arrayBuffer
        data = null
        type = 1
    }
}
