/*
 * Packs one of thirty two-argument calls into a no-argument function, so the call can be stored
 * and run later by anything that accepts a Function0. The kind number picks the call, and any kind
 * outside 0 to 28, negatives included, goes to the last one. firstArg and secondArg are cast to
 * the types that call needs, so a mismatched kind or argument fails with a ClassCastException only
 * when invoke runs. Most branches forward to a library helper and return its result; a few do the
 * work inline and return Unit.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.braze.support.WebContentUtils
import com.braze.ui.actions.UriAction
import com.braze.ui.support.ViewUtils
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.`k$b$a`
import com.unity3d.services.core.di.UnityAdsModule
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class TaggedInvoker(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {
    /**
     * Takes the same values in another order: ("x", view, 18) gives kind 18, firstArg view and
     * secondArg "x".
     */
    constructor(s: String, o: Any?, i: Int) : this(i, o, s) { }

    override fun invoke(): Any? = when (kind) {
        0  -> UnityAdsModule.c(firstArg as Context, secondArg as String)
        1  -> UriAction.g(firstArg as Uri, secondArg as Bundle)
        // Yields the URL's path without query or fragment, or an empty string when the list is
        // empty or no '/' follows the authority.
        2  -> {
            val items = firstArg as ArrayList<*>
            val url = secondArg as UrlInfo
            val urlText = url.urlString
            // the path starts at the first '/' after "<protocol>://"
            val lastSlashInAuthority = if (items.isEmpty()) -1
            else urlText.indexOf('/', startIndex = url.protocol.name.length + 3)
            if (lastSlashInAuthority != -1) {
                urlText.substring(
                    startIndex = lastSlashInAuthority,
                    endIndex = urlText.indexOfAny(charArrayOf('?', '#'), startIndex = lastSlashInAuthority).let {
                        if (it != -1) it else urlText.length
                    }
                )
            } else ""
        }
        3  -> ViewUtils.f(firstArg as View, secondArg as ViewGroup)
        4  -> WebContentUtils.h(firstArg as File, secondArg as String)
        5  -> com.braze.storage.a.a(firstArg as Context, secondArg as com.braze.storage.a)
        6  -> com.braze.storage.b.a(firstArg as Context, secondArg as com.braze.storage.b)
        7  -> bo.app.b7.a(firstArg as SharedRef, secondArg as SharedRef)
        // An attached layout is handed to the controller at once; otherwise an attach-state
        // listener built from the layout and controller is added instead.
        8  -> {
            val it = firstArg as FrameLayout
            val controller = secondArg as com.moloco.sdk.internal.c
            val viewMap = ViewHelpers.viewMap
            it.run {
                if (isAttachedToWindow) {
                    com.moloco.sdk.internal.c.a(controller, this)
                } else {
                    val listener = com.moloco.sdk.internal.b(this, controller, this)
                    addOnAttachStateChangeListener(listener)
                }
            }
            // Branches that do their own work end in Unit, so invoke returns Unit for them.
            Unit
        }
        9  -> (firstArg as MolocoInitializationListener).onMolocoInitializationStatus(secondArg as MolocoInitStatus)
        10 -> (firstArg as View).removeOnAttachStateChangeListener(
            secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v
        )
        11 -> {
            (firstArg as ListenerRegistry).remove(secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x)
            Unit
        }
        // firstArg is cast once inside the argument list, and the smart cast lets the next
        // argument read its d field.
        12 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a(
            secondArg as String,
            (firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a).b,
            firstArg.d
        )
        13 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.a(
            firstArg as Function1<Any, Any>,
            secondArg as String
        )
        14 -> `k$b$a`.a(
            firstArg as View,
            secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k
        )
        15 -> {
            val it = firstArg as View
            val listener = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1
            // A ViewTreeObserver that is no longer alive throws IllegalStateException when
            // changed, so the removal is skipped then.
            if (it.viewTreeObserver.isAlive) {
                it.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            Unit
        }
        // Logs, marks the value true and only then runs the callback, so the callback runs after
        // the value is set.
        16 -> {
            val it = firstArg as MutableValue
            val onCountdownFinished = secondArg as Function0<Unit>
            MolocoLogger.info(
                "AdWebViewRenderer",
                "Countdown finished - skip button is now available"
            )
            it.setValue(true)
            onCountdownFinished.invoke()
            Unit
        }
        17 -> com.braze.storage.d.a(firstArg as Context, secondArg as com.braze.storage.d)
        // Here, and in kind 24, the second argument is passed first.
        18 -> bo.app.d0.a(secondArg as String, firstArg as View)
        19 -> bo.app.d0.a(firstArg as bo.app.a0, secondArg as String)
        20 -> bo.app.e2.a(firstArg as bo.app.e2, secondArg as String)
        21 -> bo.app.e8.a(firstArg as Class<Any>, secondArg as Set<String>)
        22 -> com.braze.storage.g.a(firstArg as Context, secondArg as com.braze.storage.g)
        23 -> bo.app.g0.a(firstArg as bo.app.g0, secondArg as List<Any>)
        24 -> bo.app.ge.a(secondArg as String, firstArg as Set<Any>)
        25 -> com.braze.storage.h.a(firstArg as Context, secondArg as com.braze.storage.h)
        26 -> bo.app.hh.a(firstArg as bo.app.rh, secondArg as LinkedHashMap<Any, Any>)
        27 -> bo.app.hh.a(firstArg as bo.app.ja, secondArg as SharedRef)
        28 -> bo.app.i4.a(firstArg as Set<Any>, secondArg as Set<Any>)
        else -> bo.app.i4.a(firstArg as SharedRef, secondArg as bo.app.i4)
    }
}
