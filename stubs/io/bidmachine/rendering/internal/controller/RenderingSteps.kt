// Stand-in for the rendering controller's media and post-show work (io.bidmachine.rendering.internal
// .controller): a phase's media is cached through the SDK's media job; once the shown ad view is laid
// out, the state tracker's scope counts a view of each cached media file, checks the creative for
// breakage on the detector's own thread, tracks the view's viewability and fills the container with
// the creative's mean background.
@file:JvmName("RenderingSteps")

package io.bidmachine.rendering.internal.controller

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import io.bidmachine.nativead.tasks.NativeAdAsyncTask
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.internal.detector.brokencreative.HandlerTaskManagerFactory
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCalculator
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHolder
import io.bidmachine.rendering.model.MediaModel
import io.bidmachine.rendering.utils.DebugLogger
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.LayoutContinuation
import io.bidmachine.util.MessageSupplier
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager
import io.bidmachine.util.viewabilityhandler.ViewabilityHandler
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityMetric
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DetectionListener
import unnamed.ViewabilityTracker
import unnamed.VisibilityCheck

fun cacheMedia(controller: z) = runBlocking {
    @Suppress("UNCHECKED_CAST")
    val cached = NativeAdAsyncTask(controller.media, MediaModel(controller.phase.media), 4).invoke(this) as Result<List<Uri>>
    cached.onSuccess { controller.mediaFiles.addAll(it) }.onFailure { controller.errors.add(it.message ?: it.toString()) }
}

fun afterShow(controller: z, container: ViewGroup, adView: View) {
    val state = controller.state
    val name = controller.controller.targets.entries.first { it.value == adView }.key
    state.observer.launch {
        withContext(DispatcherProvider.INSTANCE.mainDispatcher()) {
            if (!adView.isLaidOut) {
                suspendCancellableCoroutine<View> { adView.addOnLayoutChangeListener(LayoutContinuation(adView, it)) }
            }
        }
        controller.media.cacheManager.value?.let { cache ->
            for (file in controller.mediaFiles) NativeAdAsyncTask(cache.metadataManager, File(file.path!!), 6).invoke(this)
        }
        val manager = HandlerTaskManagerFactory.INSTANCE.invoke() as HandlerTaskManager
        BrokenCreativeDetector(adView, manager.handler, 1.0, ArrayList<Any?>(controller.phase.detectors),
            DetectionListener { controller.detections.addAll(it) }).also { controller.detector = it; manager.execute(it) }
        val visibility = object : ViewabilityHandler.Listener(ViewabilityHandler.Delegate { state.onEvent(5) }) {
            override fun onVisibilityChanged(visible: Boolean) = state.onEvent(if (visible) 9 else 10)
        }
        val shown = ViewabilityMetric { view ->
            (view.isShown && view.getGlobalVisibleRect(Rect())).also {
                if (!it) DebugLogger().debug("ViewabilityTracker", MessageSupplier(VisibilityCheck(name), 7))
            }
        }
        val tracker = ViewabilityTracker(adView, ViewabilityHandler(visibility), arrayListOf(shown))
        launch { NativeAdAsyncTask(tracker, null, 8).invoke(this) }
        val color = NativeAdAsyncTask(MeanBackgroundHolder(adView, MeanBackgroundCalculator()), Dispatchers.Default, 2).invoke(this) as Int?
        if (color != null) {
            withContext(DispatcherProvider.INSTANCE.mainDispatcher()) { container.setBackgroundColor(color) }
        }
    }
}
