package unnamed

/** A web message: a string (type 0) or an array buffer (type 1), with the ports that it transfers. */
class CompatWebMessage {
    @JvmField
    val data: String?

    @JvmField
    val arrayBuffer: ByteArray?

    @JvmField
    val type: Int

    @JvmField
    val ports: Array<BoundHolder?>?

    constructor(data: String?, ports: Array<BoundHolder?>?) {
        this.data = data
        arrayBuffer = null
        type = 0
        this.ports = ports
    }

    constructor(arrayBuffer: ByteArray, ports: Array<BoundHolder?>?) {
        this.arrayBuffer = arrayBuffer
        data = null
        type = 1
        this.ports = ports
    }
}
