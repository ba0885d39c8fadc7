/*
 * Makes an embedded Android view appear inside the compose accessibility tree. Its node info is
 * given the host as parent, under the layout node's semantics id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode as ComposeLayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Places an embedded Android view in the compose view's accessibility tree, under its layout node. */
internal class LayoutNodeAccessibilityDelegate(
    @JvmField val node: ComposeLayoutNode,
    @JvmField val composeView: AndroidComposeView,
    @JvmField val host: AndroidComposeView
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
        // This runs first, so the parent set next replaces the default one.
        super.onInitializeAccessibilityNodeInfo(view, info)
        info.setParent(host, node.semanticsId)
    }
}
