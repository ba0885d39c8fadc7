/*
 * Packs fourteen unrelated one-argument callbacks into one Function1 class. caseIndex picks the
 * branch in invoke, and stateA to stateC hold that branch's captured values, cast back to the
 * branch's expected types on every call. The branches do the following: attach embedded Android
 * views to Compose layout nodes, register state providers and back-press callbacks, settle drags,
 * copy animated values into a graphics layer, and parse a consent-restore HTTP response. Others
 * step infinite animations per frame, place measured children at offsets or padding, choose and
 * launch a banner presentation, and remove a pre-draw listener. Captured state is read fresh on
 * each call, so one instance can be invoked repeatedly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import com.usercentrics.sdk.domain.api.http.HttpErrorResponse
import com.usercentrics.sdk.v2.consent.data.ConsentsDataDto
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.Unit
import kotlinx.serialization.KSerializer

/**
 * caseIndex has no range check. Values 0 to 12 select named branches, and any other value,
 * negative included, runs the pre-draw listener removal at the end of invoke.
 */
class CaseDispatchFunction(
    @JvmField val caseIndex: Int,
    @JvmField val stateA: Any?,
    @JvmField val stateB: Any?,
    @JvmField val stateC: Any?
) : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes caseIndex to 12 with the host, an optional preset variant and the handler that
     * receives the built BannerLaunch.
     */
    constructor(hj: ConsentUiHost, fz: UiVariant?, function: Function1<*, *>) :
        this(12, hj, fz, function)

    /**
     * Fixes caseIndex to 4, so each invoke hands its LayoutSettings to the controller's dispatcher
     * together with this handler and listener.
     */
    constructor(fr1: LayoutController, function: Function1<*, *>, f: CompletionListener) :
        this(4, fr1, function, f)

    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Links holder and layout node in both directions in the compose view's handler
                // maps and adds the holder as a child view, so a lookup from either side finds the
                // other; an accessibility delegate built from the node and the compose view is
                // then installed on the holder.
                val el = param as AndroidComposeView
                val holder = stateA as androidx.compose.ui.viewinterop.AndroidViewHolder
                if (el is AndroidComposeView) {
                    val node = stateB as androidx.compose.ui.node.LayoutNode
                    el.androidViewsHandler.holderToLayoutNode.put(holder, node)
                    el.androidViewsHandler.addView(holder)
                    el.androidViewsHandler.layoutNodeToHolder.put(node, holder)
                    val viewTags: WeakHashMap<*, *> = ViewCompatBridge.viewTags
                    holder.importantForAccessibility = 1
                    ViewCompatBridge.setAccessibilityDelegate(holder, LayoutNodeAccessibilityDelegate(node, el, el))
                }
                // stateC is a shared ObjectRef, so its element is read at call time and may differ
                // from its value when this callback was built.
                val v = (stateC as kotlin.jvm.internal.Ref.ObjectRef<*>).element
                // The view is added to the holder only when the box holds one and the holder
                // does not hold it yet. A null element leaves the holder unchanged.
                if (v != null) {
                    if ((v as View).parent !== holder) holder.addView(v)
                }
                return Unit
            }
            1 -> {
                // Wraps the source in an IndexedProviderLambda with branch index 6 and registers
                // it under key; the entry returned by register is handed back inside an
                // IndexedDisposableResult.
                val registry = stateA as StateRegistry
                val key = stateB as String
                val source = stateC as ProviderSource
                val provider = IndexedProviderLambda(source, 6)
                val entry = registry.register(key, provider)
                return IndexedDisposableResult(entry, 0)
            }
            2 -> {
                // After the session is synced into the swipe state, the target is recomputed from
                // the session's current value. Only when it differs are both stored values moved
                // to it, dragging cleared, onSettled run and the BooleanRef flag set. Example:
                // value A resolving to B updates both holders to B, while A resolving to A changes
                // nothing and leaves the flag alone.
                val session = param as DragSession
                val resolver = stateA as AnchorResolver
                ComposeUtils.syncDragState(session, resolver.swipeState)
                val d = session.currentValue
                val evaluatedValue = AnchorResolver.resolveTarget(resolver, d.value)
                if (evaluatedValue != d.value) {
                    resolver.swipeState.currentValue.value = evaluatedValue
                    (stateB as TargetValueHolder).currentValue.value = evaluatedValue
                    session.dragging.value = false
                    (session.onSettled as Function0<*>).invoke()
                    (stateC as kotlin.jvm.internal.Ref.BooleanRef).element = true
                }
                return Unit
            }
            3 -> {
                // addCallback ties the callback to owner's lifecycle; the callback is returned
                // inside an IndexedCallbackResult with branch index 1.
                val dispatcher = stateA as androidx.activity.OnBackPressedDispatcher
                val owner = stateB as androidx.lifecycle.LifecycleOwner
                val callback = stateC as androidx.activity.OnBackPressedCallback
                dispatcher.addCallback(owner, callback)
                return IndexedCallbackResult(callback, 1)
            }
            4 -> {
                // Does no layout work itself: each LayoutSettings is packed with handler, listener
                // and controller into a LayoutCallbackTask and queued on the controller's
                // dispatcher.
                val settings = param as LayoutSettings
                val controller = stateA as LayoutController
                val dispatcher = controller.dispatcher
                val handler = stateB as Function1<*, *>
                val listener = stateC as CompletionListener
                dispatcher.dispatch(LayoutCallbackTask(handler as Function1<*, *>, listener, controller, settings))
                return Unit
            }
            5 -> {
                // stateA feeds alpha, stateB feeds both scaleX and scaleY so scaling stays
                // uniform, and stateC's packed origin becomes transformOrigin.
                val layer = param as LayerProperties
                layer.alpha = ((stateA as ValueState).value as Number).toFloat()
                val scaleState = stateB as ValueState
                layer.scaleX = (scaleState.value as Number).toFloat()
                layer.scaleY = (scaleState.value as Number).toFloat()
                layer.transformOrigin = ((stateC as ValueState).value as OriginValue).packed
                return Unit
            }
            6 -> {
                val it = param as HttpResponse
                val service = stateA as SessionRestoreService
                val onError = stateB as ErrorCallback
                val onSuccess = stateC as SuccessCallback

                val statusCode = it.statusCode
                val bodyString = it.body
                // Any status other than 200, other 2xx codes included, is handled as an error: the
                // body is decoded as HttpErrorResponse and its message, or an empty string when
                // null, goes to onError. This decode sits outside the try, so an unparsable error
                // body throws to the caller instead of reaching onError.
                if (statusCode != 200) {
                    val serializer = HttpErrorResponse.Companion.serializer()
                    val json = JsonParsers.instance
                    val errorResponse = json.decode(bodyString, serializer as KSerializer<Any?>)
                    val errorMessage = (errorResponse as HttpErrorResponse).a
                    onError.invoke(ConsentRequestException(errorMessage.orEmpty()))
                } else {
                    // Any exception from decoding or mapping a 200 body is reported through
                    // onError with the fixed message and the cause attached, so onSuccess only
                    // ever receives a fully mapped result.
                    try {
                        val serializer = ConsentsDataDto.Companion.serializer()
                        val json = JsonParsers.instance
                        val consentsData = json.decode(bodyString, serializer as KSerializer<Any?>) as ConsentsDataDto
                        val out = ConsentsDataMapper.map(consentsData, service.requestContext)
                        onSuccess.invoke(out)
                    } catch (e: Exception) {
                        onError.invoke(ConsentRequestException("Missing necessary fields to restore user session", e))
                    }
                }
                return Unit
            }
            7 -> {
                // Called once per frame with the frame time in nanoseconds; steps every entry of
                // the group.
                val frameTime = (param as Number).toLong()
                val scope = stateC as kotlinx.coroutines.CoroutineScope
                val scaleRef = stateB as kotlin.jvm.internal.Ref.FloatRef
                val group = stateA as InfiniteAnimationGroup
                val startTime = group.startTimeNanos
                val animations = group.animations
                // Long.MIN_VALUE marks a group that has not started yet. That case and any change
                // of duration scale since the last frame rebase startTimeNanos on this frame and
                // flag every entry to restart, so play time is never measured across a scale
                // change.
                if (startTime == Long.MIN_VALUE || scaleRef.element != ComposeUtils.durationScale(scope.coroutineContext)) {
                    group.startTimeNanos = frameTime
                    var i = 0
                    val size = animations.size
                    while (i < size) {
                        (animations.content[i] as InfiniteAnimationEntry).needsRestart = true
                        i++
                    }
                    scaleRef.element = ComposeUtils.durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A scale of 0 makes each entry jump straight to its target value and stay flagged
                // for restart; this also keeps the division below from dividing by zero.
                if (scale == 0.0f) {
                    var i = 0
                    val size = animations.size
                    while (i < size) {
                        val entry = animations.content[i] as InfiniteAnimationEntry
                        val targetValue = entry.animation.targetValue
                        entry.valueState.value = targetValue
                        entry.needsRestart = true
                        i++
                    }
                } else {
                    // Play time is elapsed frame time divided by the scale: 1,000,000,000 ns since
                    // start gives 500,000,000 ns at scale 2.0 and 2,000,000,000 ns at 0.5.
                    val playTime = ((frameTime - group.startTimeNanos) / scale).toLong()
                    var result = true
                    var i = 0
                    val size = animations.size
                    while (i < size) {
                        val entry = animations.content[i] as InfiniteAnimationEntry
                        if (!entry.isFinished) {
                            entry.parentGroup.refreshNeeded.value = false
                            // A restarting entry takes the current play time as its offset, so its
                            // own elapsed time is 0 on this frame.
                            if (entry.needsRestart) {
                                entry.needsRestart = false
                                entry.playTimeOffset = playTime
                            }
                            val start = playTime - entry.playTimeOffset
                            val frame = entry.animation.valueAt(start)
                            entry.valueState.value = frame
                            // Once its own elapsed time reaches durationNanos the entry counts as
                            // finished and is skipped on later frames until flagged for restart.
                            entry.isFinished = start >= entry.animation.durationNanos
                        }
                        if (!entry.isFinished) {
                            result = false
                        }
                        i++
                    }
                    // result starts true and any unfinished entry clears it, so runningState is
                    // true while at least one entry is still playing.
                    group.runningState.value = !result
                }
                return Unit
            }
            8 -> {
                val scope = param as PlacementContext
                val density = stateC as LayoutMeasureScope
                val node = stateA as OffsetModifierNode
                val placeable = stateB as PlaceableItem
                // With rtlAware set, placeRelative mirrors the x offset in right-to-left layouts;
                // otherwise place uses it as given. Both offsets are rounded to pixels by the
                // measure scope on every call.
                if (node.rtlAware) {
                    PlacementContext.placeRelative(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
                } else {
                    PlacementContext.place(placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y), 0.0f)
                }
                return Unit
            }
            9 -> {
                val scope = param as PlacementContext
                val density = stateC as LayoutMeasureScope
                val node = stateA as AbsoluteOffsetNode
                val placeable = stateB as PlaceableItem
                // Same placement rule as branch 8, with offsets read from an AbsoluteOffsetNode.
                if (node.rtlAware) {
                    PlacementContext.placeRelative(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
                } else {
                    PlacementContext.place(placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y), 0.0f)
                }
                return Unit
            }
            10 -> {
                val placeable = stateA as PlaceableItem
                val measureScope = stateB as LayoutMeasureScope
                val paddingNode = stateC as PaddingNode
                val spec = paddingNode.paddingValues
                val direction = measureScope.owner.layoutDirection
                val padding = spec as FixedPadding
                // place does no mirroring, so layout direction is handled only here: the x offset
                // is the start padding in Ltr and the end padding otherwise, and the top padding
                // is the y offset. paddingValues of any type other than FixedPadding throws
                // ClassCastException.
                val val1 = if (direction == LayoutDirection.Ltr) padding.start else padding.end
                val rtl1 = measureScope.roundToPx_0680j_4(val1)
                val rtl2 = measureScope.roundToPx_0680j_4((spec as FixedPadding).top)
                PlacementContext.place(placeable, rtl1, rtl2, 0.0f)
                return Unit
            }
            11 -> {
                val controller = stateB as PresentationController
                val launch = param as BannerLaunch
                // A null preset mode is derived from the placement ordinal: 0 bottom sheet, 1 full
                // screen, 2 dialog at the bottom, 3 centered dialog. Any other ordinal is reported
                // through WhenErrors.noBranchMatched and invoke returns null instead of Unit.
                var actualOffset = stateA as PresentationMode?
                if (actualOffset == null) {
                    val placement = launch.request.content.layoutSettings.position.placement
                    actualOffset = when (placement.ordinal) {
                        0 -> BottomSheetMode.INSTANCE
                        1 -> FullScreenMode.INSTANCE
                        2 -> DialogMode(DialogPosition.BOTTOM)
                        3 -> DialogMode(DialogPosition.CENTER)
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                }
                // The controller keeps its context only weakly. If it has been collected, or
                // ActivityState reports it unavailable, nothing is presented and Unit is still
                // returned. Exceptions thrown while presenting are caught and dropped.
                val inAppWeakContext = (controller.contextRef as WeakReference<*>).get() as Context?
                if (inAppWeakContext != null) {
                    val listener = stateC as BannerListener
                    val presenter = BannerPresenter(controller, inAppWeakContext, listener, actualOffset, launch)
                    if (!ActivityState.isUnavailable(inAppWeakContext)) {
                        try {
                            presenter.invoke()
                        } catch (e: Exception) {}
                    }
                }
                return Unit
            }
            12 -> {
                val request = param as BannerRequest
                val host = stateA as ConsentUiHost
                var variant = stateB as UiVariant?
                val layoutSettings = request.content.layoutSettings
                if (variant == null) {
                    // Same ordinal mapping as branch 11 but to UiVariant values; an unmatched
                    // ordinal returns null before anything is stored or launched.
                    variant = when (layoutSettings.position.placement.ordinal) {
                        0 -> UiVariant.SHEET
                        1 -> UiVariant.FULL
                        2 -> UiVariant.POPUP_BOTTOM
                        3 -> UiVariant.POPUP_CENTER
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                }
                val state = host.dependencies.storageProvider.value as StorageHolder
                val metadata = state.keyValueStore
                // The variant name is stored under ui_variant before the handler runs, for a
                // preset variant as well as a derived one.
                metadata.put("ui_variant", variant.name)
                val handler = stateC as Function1<*, *>
                val value = host.dependencies.settingsProvider.value as UiSettings
                val launch = BannerLaunch(request, value)
                (handler as Function1<Any?, Any?>).invoke(launch)
                return Unit
            }
            else -> {
                val a = stateA as ViewRef
                val c = stateB as ViewTreeObserver
                val m = stateC as DrawListener
                // A ViewTreeObserver that is no longer alive cannot be used, so in that case the
                // listener is removed from the view's current observer instead of the captured
                // one.
                if (c.isAlive) {
                    c.removeOnPreDrawListener(m)
                } else {
                    a.view.viewTreeObserver.removeOnPreDrawListener(m)
                }
                return Unit
            }
        }
    }
}
