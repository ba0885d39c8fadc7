package unnamed

import com.moloco.sdk.internal.ilrd.p
import kotlin.coroutines.Continuation

/** Kind 14: hands each impression-level revenue event (network, revenue) to the service's listener. */
class ListenerBlock(@JvmField val service: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        val impression = event as Pair<*, *>
        (service as p).a.onImpression(impression.first as String, impression.second as Double)
    }
}
