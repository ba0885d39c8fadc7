package unnamed

import android.net.Uri
import android.webkit.WebView

/** Hears the messages that a page posts to the app. */
fun interface WebMessageHandler {
    fun onPostMessage(view: WebView, message: CompatWebMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: JsReplyProxy)
}
