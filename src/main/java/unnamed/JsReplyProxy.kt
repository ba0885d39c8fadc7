package unnamed

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** Posts replies back to the page's JavaScript through the WebView's reply proxy. */
class JsReplyProxy(@JvmField val boundary: JsReplyProxyBoundaryInterface)
