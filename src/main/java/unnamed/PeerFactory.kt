package unnamed

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

/** Makes the JsReplyProxy peer of a WebView reply proxy. */
class PeerFactory(@JvmField val proxy: IsomorphicObjectBoundaryInterface, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = JsReplyProxy(proxy as JsReplyProxyBoundaryInterface)
}
