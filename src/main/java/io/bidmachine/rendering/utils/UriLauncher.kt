/*
 * Picks how to open a Uri: the first entry in handlers whose canProcess accepts it takes over. If
 * none does, a Uri with a non-web scheme is launched as an intent and a scheme-less Uri gets
 * INVALID_URI, both posted to the callback through MainThread. http and https links go to
 * sharedLauncher.openUrl on its executor. deepLinkHandler and intentHandler share trackerClient.
 */
package io.bidmachine.rendering.utils

import android.content.Context
import android.net.Uri
import com.moloco.sdk.acm.services.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c
import io.bidmachine.media3.exoplayer.dash.h
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkHandler
import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkProcessor
import io.bidmachine.rendering.internal.deeplinkprocessor.IntentDeeplinkProcessor
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper
import io.bidmachine.util.Callback
import io.bidmachine.util.LaunchCallback
import io.bidmachine.util.MainThread
import io.bidmachine.util.ProcessingResult
import io.bidmachine.util.launchIntent
import io.bidmachine.util.toUri
import java.util.concurrent.ExecutorService

object UriLauncher {

    val sharedLauncher = BrokenCreativeHelper(2)
    private val trackerClient = d(22)
    val deepLinkHandler = DeeplinkProcessor(
        trackerClient,
        sharedLauncher
    )
    val intentHandler = IntentDeeplinkProcessor(
        trackerClient,
        h(23)
    )
    /**
     * List order sets priority, because launch takes the earliest match: deepLinkHandler, then
     * intentHandler, then the argument-less DeeplinkProcessor.
     */
    val handlers: List<DeeplinkHandler> = listOf(
        deepLinkHandler,
        intentHandler,
        DeeplinkProcessor()
    )

    @JvmStatic
    fun launch(context: Context, uri: Uri, callback: Callback) {
        // The lambda parameter shadows the deepLinkHandler property and stands for each list
        // element in turn.
        val handler = handlers.firstOrNull { deepLinkHandler -> deepLinkHandler.canProcess(uri) }
        if (handler != null) {
            handler.process(context, uri, callback)
            return
        }
        if (uri.scheme != "http" && uri.scheme != "https") {
            if (uri.scheme != null) {
                MainThread.postCallback(launchIntent(context, uri.toString()), callback)
                return
            }
            c.U("IntentLauncher", "launch - Invalid uri: %s", true, uri)
            MainThread.postCallback(ProcessingResult.INVALID_URI, callback)
            return
        }
        // The executor task receives only the application context, never the passed context
        // itself.
        val applicationContext: Context = context.applicationContext
        // http(s) links are opened on the launcher's executor
        (sharedLauncher.target as ExecutorService).execute {
            sharedLauncher.openUrl(applicationContext, uri, callback)
        }
    }

    @JvmStatic
    fun launchUrl(context: Context, url: String, callback: LaunchCallback) {
        // The LaunchCallback is passed where a Callback is expected, so results arrive exactly as
        // they do from launch.
        launch(context, url.toUri(), callback)
    }
}
