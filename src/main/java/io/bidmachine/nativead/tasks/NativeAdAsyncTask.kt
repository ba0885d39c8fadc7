/*
 * Runs one of several unrelated suspend jobs, chosen by the integer id given at construction, and
 * casts input and argument to the types that job expects. The jobs are: loading a VAST response
 * and downloading its media file, cancelling a view's running animation, computing or capturing a
 * mean background, caching media, reading and updating file metadata, periodic file cleanup, a
 * viewability polling loop, and handing a string to a task runner. Callers pass an instance as a
 * coroutine block, for example to withContext, and cast the returned Any? back to the chosen job's
 * result type. A mismatched id or argument type throws ClassCastException.
 */
package io.bidmachine.nativead.tasks

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import io.bidmachine.core.Logger
import io.bidmachine.iab.CacheControl
import io.bidmachine.iab.vast.VastRequest
import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.internal.animation.Animation
import io.bidmachine.rendering.internal.animation.AnimationTask
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper
import io.bidmachine.rendering.internal.meanbackground.CaptureConfig
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundCapturer
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHandlers
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHolder
import io.bidmachine.rendering.internal.repository.MediaFileRepository
import io.bidmachine.rendering.model.MediaModel
import io.bidmachine.util.BitmapUtils
import io.bidmachine.util.cache.MediaFileCacheManager
import io.bidmachine.util.cache.MediaFileMetadataManager
import io.bidmachine.util.file.FileCleanupScheduler
import io.bidmachine.util.viewabilityhandler.ViewabilityHandler
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityMetric
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.FileLogMessage
import unnamed.TaskRunner
import unnamed.ViewabilityTracker

// Suspend task whose work is selected by _id.
internal class NativeAdAsyncTask(
    private val input: Any?,
    private val argument: Any?,
    private val _id: Int
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch returns its own result type, and any id outside 0 to 8 falls to the else
        // branch, which expects a TaskRunner input and a String argument.
        when (_id) {
            0 -> {
                // Id 0 expects the loader itself as argument, and the context is held weakly, so a
                // context that has been collected yields a failure rather than a load.
                val l = argument as VastAdLoader
                val context = l.contextRef.get()
                // Parses the VAST response and picks its media file url.
                val pairResult: Result<Pair<String, VastRequest>> = if (context == null) {
                    Result.failure(Exception("Context is detached"))
                } else {
                    try {
                        val request = VastRequest()
                        request.cacheControl = CacheControl.Stream
                        // fetchVastUrl runs this branch on the IO dispatcher, so this load does
                        // not run on the caller's dispatcher.
                        request.load(context, l.vastUrl, null)
                        val videoUrl = request.vastAd?.mediaFile?.url
                        // A missing or empty media url is a failure, so only a non-empty url
                        // reaches the download step.
                        if (!videoUrl.isNullOrEmpty()) {
                            Result.success(Pair(videoUrl, request))
                        } else {
                            Result.failure(Exception("Vast video url is empty"))
                        }
                    } catch (e: Exception) {
                        Logger.log(e)
                        Result.failure(e)
                    }
                }

                // Returns the parse failure early, re-typed to the job's final result type.
                val vastPair = pairResult.getOrNull()
                    ?: return Result.failure<Pair<Uri, VastRequest>>(
                        pairResult.exceptionOrNull() ?: Exception("Unknown error")
                    )

                val n = io.bidmachine.media3.exoplayer.dash.h(20)

                // Downloads the chosen media url using the loader's config, renderer and
                // dispatchers, and yields a Uri or a failure.
                val r = MediaFileDownloader(
                    l.config,
                    l.adRenderer,
                    n,
                    vastPair.first,
                    l.dispatcherProvider
                ).download()

                // Pairs the downloaded Uri with the parsed request, so callers get the media
                // location and the VAST data together.
                return finishVast(
                    res = r,
                    vastNetworkModelPair = vastPair
                )
            }

            1 -> {
                val adId = input as com.moloco.sdk.acm.eventprocessing.d
                val image: View? = adId.w(argument as AdForm)

                // An animation stored under the view's id is removed and cancelled, and a null
                // view or a missing animation does nothing.
                if (image != null) {
                    (adId.d as ConcurrentHashMap<Int, Animation>).remove(image.id)?.cancel()
                }

                return Unit
            }

            2 -> {
                val v = input as MeanBackgroundHolder
                // Returns null when the container view has been collected, and otherwise lets the
                // calculator work in the given coroutine context.
                val adContainer = v.viewRef.get() as View? ?: return null
                return v.calculator.calculate(
                    argument as CoroutineContext,
                    adContainer
                )
            }

            3 -> {
                val u = argument as View
                val v = input as MeanBackgroundCapturer

                val action = v.config

                // Runs an AnimationTask for the view on the main dispatcher, and withContext
                // suspends until it finishes, so the capture starts only afterwards.
                val bgConfig = v.dispatchers.mainDispatcher()
                val strategy = AnimationTask(u, null, 1)
                withContext(bgConfig, strategy)

                // Suspends until the capture callback resumes with a bitmap or null, and
                // cancellation runs the shared onCaptureCancelled handler.
                val b = suspendCancellableCoroutine<Bitmap?> { c ->
                    io.bidmachine.media3.common.audio.c.N(
                        u,
                        v.captureHandler,
                        action.captureType,
                        BrokenCreativeHelper(c, 5)
                    )
                    c.invokeOnCancellation(MeanBackgroundHandlers.onCaptureCancelled)
                }

                // A null capture stays null, and a bitmap is downscaled by scaleBitmap.
                return v.scaleBitmap(u, action, b)
            }

            4 -> {
                // A missing cache manager gives a failure Result instead of an exception, so
                // callers that skip initialization get an explicit error.
                val ns = (input as MediaFileRepository).cacheManager.value

                return if (ns == null) {
                    Result.failure<Any?>(
                        IllegalStateException("`MediaFileCacheManager` not found, check initialization")
                    )
                } else {
                    ns.cacheMedia((argument as MediaModel).mediaUris)
                }
            }

            5 -> {
                val b = (input as MediaFileCacheManager).metadataManager

                return b.getMetadata(argument as File)
            }

            6 -> {
                val file = argument as File

                val m = input as MediaFileMetadataManager

                m.logger.debug("MediaFileMetadataManager", FileLogMessage(file, 3))

                // A file with no metadata returns null and nothing is saved; otherwise a copy is
                // saved with the count raised by one (2 becomes 3) and the current time as last
                // view date.
                val metadata = m.getMetadata(file)

                return if (metadata != null) {
                    m.saveMetadata(
                        metadata.copy(
                            viewCount = metadata.viewCount + 1,
                            lastViewDate = Date()
                        )
                    )
                    Unit
                } else {
                    null
                }
            }

            7 -> {
                val b = argument as FileCleanupScheduler

                // Loops until the scope is cancelled; a failing cleanUp is swallowed so later runs
                // still happen, and delay throws on cancellation, which also ends the loop.
                while (scope.isActive) {
                    runCatching {
                        b.cleanUp()
                    }

                    delay(b.interval)
                }

                return Unit
            }

            8 -> {
                val tracker = input as ViewabilityTracker

                // Polls the view every 100 ms while tracking runs and reports visibility changes.
                while ((tracker.isTracking as AtomicBoolean).get() && (tracker.isEnabled as AtomicBoolean).get()) {
                    // The delay comes before each check, so the first report comes at least 100 ms
                    // after the loop starts, and clearing either flag ends the loop at its next
                    // check.
                    delay(100L)

                    val view: View? = try {
                        (tracker.viewRef as WeakReference<*>?)?.get() as View?
                    } catch (_: Throwable) {
                        // A failure reading the view reference skips this tick without ending
                        // tracking.
                        continue
                    }

                    val listener = (tracker.handler as ViewabilityHandler).listener

                    // True only when every metric is satisfied; a metric that throws counts as
                    // satisfied, and an empty metric list counts as visible.
                    val atField = try {
                        // A collected view stops the tracker and ends the job, since there is
                        // nothing left to measure.
                        if (view == null) {
                            tracker.stop()
                            return Unit
                        }

                        (tracker.metrics as ArrayList<ViewabilityMetric>).all {
                            try {
                                it.isSatisfied(view)
                            } catch (_: Throwable) {
                                true
                            }
                        }
                    } catch (_: Throwable) {
                        continue
                    }

                    val atomicBooleanField = tracker.isVisible as AtomicBoolean

                    try {
                        if (atField) {
                            // compareAndSet makes the listener fire only on a change of
                            // visibility, so ticks with the same state report nothing.
                            if (atomicBooleanField.compareAndSet(false, true)) {
                                // onFirstShown fires at most once, on the first visible
                                // transition, and only when the listener has no session.
                                if (listener.session == null &&
                                    listener.started.compareAndSet(false, true)
                                ) {
                                    listener.delegate.onFirstShown()
                                }

                                listener.onVisibilityChanged(true)
                            }
                        } else {
                            if (atomicBooleanField.compareAndSet(true, false)) {
                                listener.onVisibilityChanged(false)
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }

                return Unit
            }

            else -> {
                (input as TaskRunner).runTask(argument as String)

                return Unit
            }
        }
    }

    /**
     * Builds a task with no input, for jobs such as id 0 that read everything from the argument.
     */
    constructor(argument: Any?, _id: Int) : this(
        input = null,
        argument = argument,
        _id = _id
    )

    /**
     * A download failure becomes the overall failure, and a Uri is paired with the request from
     * the parse step.
     */
    private fun finishVast(
        res: Result<Uri?>,
        vastNetworkModelPair: Pair<String, VastRequest>,
    ): Result<Pair<Uri, VastRequest>> {
        val videoUri = res.getOrNull()
        return if (videoUri != null) {
            Result.success(
                Pair(
                    first = videoUri,
                    second = vastNetworkModelPair.second,
                )
            )
        } else {
            Result.failure(res.exceptionOrNull() ?: Exception("Unknown error"))
        }
    }

    // Downscales the captured bitmap to the configured size; keeps the original on failure.
    private fun MeanBackgroundCapturer.scaleBitmap(
        view: View,
        action: CaptureConfig,
        bitmap: Bitmap?,
    ): Bitmap? = bitmap?.let { bmp ->
        val viewWidth = view.width
        val viewHeight = view.height

        val maxImageSize = action.maxSize

        // The result is used as a square bound that both sides of the bitmap must fit in; the
        // ratio divides the max size by the view's longer side.
        val scaleUp = BitmapUtils.calculateSize(
            action.targetSize,
            maxImageSize.toFloat(),
            maxImageSize.toFloat() / max(viewWidth, viewHeight),
        )

        // Negative sizes clamp to 0, and toInt truncates any fraction.
        val normalizedDimension = if (scaleUp < 0.0f) 0.0f else scaleUp

        val normalizedTargetDimension = normalizedDimension.toInt()

        // Any error while scaling falls back to the unscaled bitmap.
        runCatching {
            val originWidth = bmp.width
            val originHeight = bmp.height

            // Scales by the smaller ratio so the aspect ratio is kept: a 1000x500 bitmap with
            // bound 200 gets ratios 0.2 and 0.4, scales by 0.2, and becomes 200x100.
            if (originWidth > normalizedTargetDimension || originHeight > normalizedTargetDimension) {
                val widthScale = normalizedTargetDimension.toFloat() / originWidth
                val heightScale = normalizedTargetDimension.toFloat() / originHeight

                Bitmap.createScaledBitmap(
                    bmp,
                    (originWidth * min(widthScale, heightScale)).toInt(),
                    (originHeight * min(widthScale, heightScale)).toInt(),
                    true,
                ).let { scaledBitmap ->
                    if (scaledBitmap != bmp) {
                        // The source is recycled only when a new bitmap was created, since
                        // createScaledBitmap can return the same instance.
                        BitmapUtils.recycleSafely(bmp)
                    }

                    scaledBitmap
                }
            } else bmp
        }.getOrNull() ?: bmp
    }
}
