package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

/** kotlinx's catching channel receive, callable from Java: the ChannelResult comes back boxed. */
object ChannelReceive {
    @JvmStatic
    suspend fun receiveCatching(channel: ReceiveChannel<Any?>): Any = channel.receiveCatching()
}

/** The outcome of a channel receive that finished in its frame: kotlinx's ChannelResult, boxed. */
class ReceiveResult(@JvmField val result: Any?)
