/*
 * Runs one of four suspend bodies, chosen by which constructor built the instance, and each
 * constructor fills only the lateinit fields its own kind reads. Kind 0 runs a collect task and a
 * completion task together in a channel scope. Kind 1 advances a counter, emits a stored value and
 * may publish an event about it. Kind 2 looks up a view for an ad form and, if one exists, passes
 * it on with the stored actions. Kind 3 searches a bitmap area for its four edges with parallel
 * coroutines, top and bottom first, and returns the found Rect or null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Several suspend blocks sharing one class; [kind] selects which body runs.
 */
class MergedSuspendTask : suspend (Any?) -> Any? {
    private val kind: Int
    /**
     * Kinds 0, 1 and 2 receive this from their constructors; the kind 3 constructor leaves it
     * false, and kind 3 never reads it.
     */
    private var flag: Boolean = false

    // kind 0
    private lateinit var source: FlowSource
    private lateinit var startHandler: StageCallback
    private lateinit var itemHandler: StageCallback
    private lateinit var completionHandler: StageCallback

    // kind 1
    private lateinit var counterRef: IntHolder
    private lateinit var store: CounterStore
    /**
     * Nullable and not lateinit, because kind 1 may be given null to emit.
     */
    private var value: Any? = null

    // kind 2
    private lateinit var controller: com.moloco.sdk.acm.eventprocessing.d
    private lateinit var adForm: io.bidmachine.rendering.internal.adform.AdForm
    private lateinit var model: io.bidmachine.rendering.model.f
    private lateinit var primaryAction: Runnable
    private lateinit var secondaryAction: Runnable

    // kind 3
    private lateinit var detector: com.moloco.sdk.internal.publisher.nativead.n
    private lateinit var bitmap: Bitmap
    private lateinit var area: Rect

    constructor(
        controller: com.moloco.sdk.acm.eventprocessing.d,
        adForm: io.bidmachine.rendering.internal.adform.AdForm,
        model: io.bidmachine.rendering.model.f,
        flag: Boolean,
        primaryAction: Runnable,
        secondaryAction: Runnable
    ) {
        kind = 2
        this.controller = controller
        this.adForm = adForm
        this.model = model
        this.flag = flag
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
    }

    constructor(counterRef: IntHolder, store: CounterStore, value: Any?, flag: Boolean) {
        kind = 1
        this.counterRef = counterRef
        this.store = store
        this.value = value
        this.flag = flag
    }

    constructor(detector: com.moloco.sdk.internal.publisher.nativead.n, bitmap: Bitmap, area: Rect) {
        kind = 3
        this.detector = detector
        this.bitmap = bitmap
        this.area = area
    }

    constructor(
        flag: Boolean,
        source: FlowSource,
        startHandler: StageCallback,
        itemHandler: StageCallback,
        completionHandler: StageCallback
    ) {
        kind = 0
        this.flag = flag
        this.source = source
        this.startHandler = startHandler
        this.itemHandler = itemHandler
        this.completionHandler = completionHandler
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as ChannelScope
                val collect = CollectTask(flag, source, startHandler, itemHandler, null)
                // Both tasks are built before running, and ScopedBlock receives them together with
                // a handle on the same scope it runs in.
                val complete = CompletionTask(0, completionHandler, flag)
                SchedulerHolder.instance
                ScopeRunner.run(scope, ScopedBlock(ScopeHandle(scope), collect, complete, null, 12))
                return Unit
            }
            1 -> {
                val collector = receiver as ValueCollector
                // The counter is advanced before the emit, so the published event carries the same
                // count that counterRef holds afterwards.
                counterRef.value = (store.counter().next() as Number).toInt()
                collector.emit(value)
                if (flag) {
                    val events = store.events
                    // A null value gets hash 0, so an event is still published when the emitted
                    // value is null.
                    val hash = if (value != null) value.hashCode() else 0
                    events.publish(ValueEvent(hash, counterRef.value, value))
                }
                return Unit
            }
            2 -> {
                val view = controller.w(adForm)
                // When w finds no view, v is skipped; Unit is returned either way.
                if (view != null) {
                    controller.v(view, model, flag, adForm.p, primaryAction, secondaryAction)
                }
                return Unit
            }
            else -> {
                val context = detector.e as CoroutineContext
                val scope = receiver as CoroutineScope
                // Pixels and the alpha flag are computed once and shared by all four edge
                // searches.
                val pixels = io.bidmachine.rendering.internal.meanbackground.o.a(bitmap, area)
                val hasAlpha = bitmap.hasAlpha()

                // Top and bottom edges are searched in parallel first.
                val verticalSides = arrayOf(
                    io.bidmachine.rendering.internal.meanbackground.b.Top,
                    io.bidmachine.rendering.internal.meanbackground.b.Bottom
                )
                // Both async jobs start before awaitAll, so the top and bottom searches run at the
                // same time in the detector's context.
                val verticalJobs = ArrayList<Deferred<Any?>>(2)
                for (side in verticalSides) {
                    verticalJobs.add(
                        scope.async(
                            context,
                            block = io.bidmachine.rendering.internal.meanbackground.d(
                                detector, side, area, pixels, hasAlpha, null
                            ) as suspend CoroutineScope.() -> Any?
                        )
                    )
                }
                // filterNotNull drops a side that found nothing, so if either vertical search
                // fails, null is returned before any horizontal search starts.
                val vertical = verticalJobs.awaitAll().filterNotNull()
                if (vertical.size != 2) {
                    return null
                }

                val horizontalSides = arrayOf(
                    io.bidmachine.rendering.internal.meanbackground.b.Left,
                    io.bidmachine.rendering.internal.meanbackground.b.Right
                )
                val horizontalJobs = ArrayList<Deferred<Any?>>(2)
                for (side in horizontalSides) {
                    horizontalJobs.add(
                        scope.async(
                            context,
                            block = io.bidmachine.rendering.internal.meanbackground.c(
                                detector, side, area, pixels, hasAlpha, vertical, null
                            ) as suspend CoroutineScope.() -> Any?
                        )
                    )
                }
                val horizontal = horizontalJobs.awaitAll().filterNotNull()
                if (horizontal.size == 2) {
                    val sizing = detector.b as io.bidmachine.rendering.internal.meanbackground.a
                    // The minimum side length is derived from the area's width and height, with 35
                    // passed through to that calculation.
                    val minSize = sizing.a.a(area.width(), area.height(), 35)
                    val left = (horizontal[0] as Number).toInt()
                    val top = (vertical[0] as Number).toInt()
                    // Android Rect treats right and bottom as exclusive, so 1 is added to include
                    // the last found column and row: left 10 and a found right of 49 give right
                    // 50, a width of 40.
                    val right = (horizontal[1] as Number).toInt() + 1
                    val bottom = (vertical[1] as Number).toInt() + 1
                    val rect = Rect(left, top, right, bottom)
                    // A rectangle narrower or shorter than minSize falls through to the null
                    // result.
                    if (rect.width() >= minSize && rect.height() >= minSize) {
                        return rect
                    }
                }
                return null
            }
        }
    }
}
