/*
 * One class plays three roles, and the constructor used decides which. Its seven untyped fields
 * are cast differently in each role. In the asset role, image download tasks collect in a list,
 * and the load result goes to the callback once that list is empty and the assets pass validation.
 * In the event role, the actions registered for an event type are filtered by group on a
 * coroutine, and a permission request runs first, gating the others. In the auction role, network
 * success, failure or cancel each clear the request id and hand the result to a weakly held
 * listener, at most once. Each method casts fields for one role only, so it must be called on an
 * instance built by the matching constructor.
 */
package io.bidmachine

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.explorestack.protobuf.openrtb.Response
import com.safedk.android.internal.partials.BidMachineFilesBridge
import io.bidmachine.core.CancelCallback
import io.bidmachine.core.Logger
import io.bidmachine.core.NetworkCallback
import io.bidmachine.core.Utils
import io.bidmachine.media3.exoplayer.video.c
import io.bidmachine.nativead.NativeAdData
import io.bidmachine.nativead.NativeAssetConfig
import io.bidmachine.nativead.NativeAssets
import io.bidmachine.nativead.tasks.ImageDownloadTask
import io.bidmachine.rendering.ImageLoader
import io.bidmachine.rendering.RenderingSettings
import io.bidmachine.rendering.internal.DispatcherProvider
import io.bidmachine.rendering.internal.animation.AnimationHelper
import io.bidmachine.rendering.internal.controller.AdController
import io.bidmachine.rendering.internal.controller.UrlOpenCallback
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper
import io.bidmachine.rendering.internal.groups.GroupRegistry
import io.bidmachine.rendering.internal.state.StateScope
import io.bidmachine.rendering.model.EventAction
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.utils.UriLauncher
import io.bidmachine.util.ComponentInfo
import io.bidmachine.util.network.NetworkRequest
import io.bidmachine.utils.BidError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionTypes
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AdProcessor : NetworkCallback<Response, BidError>, CancelCallback {
    /**
     * What each of these fields holds depends on the constructor; the casts in every method assume
     * the matching one was used.
     */
    @JvmField
    val id: Any?

    @JvmField
    val config: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val handler: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val provider: Any?

    @JvmField
    val state: Any?

    constructor(
        context: Context,
        id: Any,
        config: NativeAssetConfig,
        callback: AdProcessCallback,
        handler: NativeAdData?,
        owner: NativeAssets?,
    ) {
        this.id = id
        this.config = config
        this.callback = callback
        this.handler = handler
        this.owner = owner
        // The image loader is built only when addImageTask first reads this lazy value.
        provider = lazy { ImageLoader(context) }
        // The list of pending image tasks; checkLoadFinished treats an empty list as all downloads
        // done.
        state = CopyOnWriteArrayList<Any?>()
    }

    constructor(
        id: String,
        config: BrokenCreativeHelper?,
        callback: AnimationHelper?,
        handler: c?,
        owner: StateScope,
        provider: DispatcherProvider,
        state: Map<EventType, List<EventAction>>?,
    ) {
        this.id = id
        this.config = config
        this.callback = callback
        this.handler = handler
        this.owner = owner
        this.provider = provider
        // A null map becomes an empty one, so dispatchEvent finds no actions for any type and does
        // nothing.
        this.state = state ?: EnumMap<EventType, List<EventAction>>(EventType::class.java)
    }

    constructor(
        id: String?,
        config: String?,
        callback: AdRequestParameters?,
        handler: NetworkAdUnitManager?,
        listener: AuctionRequestListener?,
    ) {
        this.id = id
        this.config = config
        this.callback = callback
        this.handler = handler
        // The listener is held weakly, and release clears this reference.
        owner = WeakReference(listener)
        // The "taken" flag: takeListener flips it once, so only the first caller receives the
        // listener.
        provider = AtomicBoolean(false)
        // The "released" flag, set by release; once true, takeListener returns null.
        state = AtomicBoolean(false)
    }

    /**
     * Before reporting anything, the request id is removed and the manager is told the auction is
     * cleared with no result. A cached response for the same parameters then takes the place of
     * the error.
     */
    override fun onFail(error: BidError) {
        PrefsObserver.getInstance().remove(id as String)
        val manager = handler as NetworkAdUnitManager
        manager.notifyNetworkAuctionResult(null)
        manager.notifyNetworkClearAuction()
        val response = ResponseCache.getInstance().find(callback as AdRequestParameters)
        if (response != null) {
            val listener = takeListener()
            if (listener != null) {
                val auctionListener = listener as AuctionRequestListener
                val request = auctionListener.adRequest
                request.setAuctionUrl(auctionListener.auctionUrl)
                request.processApiRequestSuccess(response)
            } else {
                // With no listener left to take the cached response, its status is reset to Idle
                // instead.
                response.setStatus(ResponseStatus.Idle)
            }
            // The instance is released on both paths, so any later callback finds no listener.
            release()
            return
        }
        val listener = takeListener()
        if (listener != null) {
            val auctionListener = listener as AuctionRequestListener
            auctionListener.adRequest.processApiRequestLoadedFail(auctionListener.source, error)
        }
        release()
    }

    /**
     * The lookup happens inside the launched coroutine on the provider's dispatcher, so the caller
     * returns before any action runs.
     */
    fun dispatchEvent(eventType: EventType, vararg params: Any?) {
        (owner as CoroutineScope).launch((provider as DispatcherProvider).dispatcher()) {
            @Suppress("UNCHECKED_CAST")
            val actions = (state as Map<*, *>)[eventType] as List<EventAction>?
            if (actions != null) {
                processActions(this@AdProcessor, actions, eventType, *params)
            }
        }
    }

    /**
     * The flag is set before the reference is cleared, and takeListener checks the flag first, so
     * no caller can get the listener after release begins.
     */
    fun release() {
        (state as AtomicBoolean).set(true)
        (owner as WeakReference<*>).clear()
    }

    /**
     * Actions run in list order. Each one sits in its own try, so a throwing action is passed to
     * the static error call and the loop goes on with the next one.
     */
    fun executeActions(actions: ArrayList<EventAction>, eventType: EventType, vararg params: Any?) {
        for (action in actions) {
            val actionHandler = handler as c
            val listenerHolder = actionHandler.b_3 as c
            val type = action.type
            val target = action.target
            val value = action.value
            val tag = actionHandler.c_3 as String
            try {
                // The action type's ordinal picks the branch; an ordinal outside 0 to 21 falls
                // through to else and does nothing.
                when (ActionTypes.ordinalOf(type)) {
                    0 -> actionHandler.s(eventType, type, value)
                    1 -> {
                        // The URL comes from the action value. Only when that is null or empty is
                        // the first event parameter used: a null value with params[0] holding a
                        // URL string opens that string. Blank after this fallback means the
                        // failure report instead.
                        var url = value?.toString()
                        if (url.isNullOrEmpty() && params.isNotEmpty()) {
                            url = params[0]?.toString()
                        }
                        if (url != null && !url.isBlank()) {
                            actionHandler.r(eventType, type, "%s", url)
                            val controller = listenerHolder.c_3 as AdController
                            controller.listener?.onOpenUrl()
                            UriLauncher.launchUrl(listenerHolder.b_3 as Context, url, UrlOpenCallback(controller, tag))
                        } else {
                            c.k(eventType, type, "open url")
                        }
                    }
                    // This works like ordinal 1 and differs only in the label passed to the
                    // failure report.
                    2 -> {
                        var url = value?.toString()
                        if (url.isNullOrEmpty() && params.isNotEmpty()) {
                            url = params[0]?.toString()
                        }
                        if (url != null && !url.isBlank()) {
                            actionHandler.r(eventType, type, "%s", url)
                            val controller = listenerHolder.c_3 as AdController
                            controller.listener?.onOpenUrl()
                            UriLauncher.launchUrl(listenerHolder.b_3 as Context, url, UrlOpenCallback(controller, tag))
                        } else {
                            c.k(eventType, type, "notify open url")
                        }
                    }
                    3 -> actionHandler.A(eventType, type)
                    4 -> actionHandler.j(eventType, type)
                    5 -> actionHandler.w(eventType, type, target, *params)
                    6 -> actionHandler.D(eventType, type, target, *params)
                    // Showing is scheduled on the state controller's scope, so it happens after
                    // this loop has moved on.
                    7 -> {
                        actionHandler.r(eventType, type, "target - %s", target)
                        val controller = listenerHolder.c_3 as AdController
                        val stateController = controller.stateController
                        stateController.scope().launch(stateController.dispatchers.dispatcher()) {
                            controller.showTarget(target)
                        }
                    }
                    8 -> actionHandler.B(eventType, type, target, *params)
                    9 -> actionHandler.o(eventType, type, target, *params)
                    10 -> actionHandler.z(eventType, type, target, *params)
                    11 -> actionHandler.m(eventType, type, target, value)
                    12 -> actionHandler.v(eventType, type, target, value)
                    13 -> actionHandler.n(eventType, type, target, value, *params)
                    14 -> {
                        actionHandler.r(eventType, type, "target - %s", target)
                        val controller = listenerHolder.c_3 as AdController
                        val stateController = controller.stateController
                        stateController.scope().launch(stateController.dispatchers.dispatcher()) {
                            controller.hideTarget(target)
                        }
                    }
                    15 -> actionHandler.q(eventType, type, target, value)
                    16 -> {
                        // A blank value or one that fails to parse is reported with the "value"
                        // label. Only a parsed result reaches onValueChanged.
                        val text = value?.toString()
                        if (text != null && !text.isBlank()) {
                            val parsed = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.s0(text)
                            if (parsed == null) {
                                c.k(eventType, type, "value")
                            } else {
                                actionHandler.r(eventType, type, "%s", text)
                                (listenerHolder.c_3 as AdController).listener?.onValueChanged(parsed)
                            }
                        } else {
                            c.k(eventType, type, "value")
                        }
                    }
                    17 -> actionHandler.p(eventType, type, value)
                    18 -> {
                        actionHandler.r(eventType, type, null)
                        (listenerHolder.c_3 as AdController).listener?.onClose()
                    }
                    19 -> {
                        actionHandler.r(eventType, type, null)
                        (listenerHolder.c_3 as AdController).listener?.onComplete()
                    }
                    // This ordinal does no work here. It only logs, when a static flag is set,
                    // that a request-permission task must not run with other tasks.
                    20 -> if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.a_4) {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.U(
                            "Event",
                            "RequestPermission task must not be executed with other tasks! Check integration!",
                            true
                        )
                    }
                    21 -> {
                        // The first parameter is passed on only if it is a ComponentInfo;
                        // otherwise onComponentResolved receives null.
                        val component = params.firstOrNull() as? ComponentInfo
                        actionHandler.r(eventType, type, "component name - %s", component)
                        (listenerHolder.c_3 as AdController).listener?.onComponentResolved(component)
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.Y(e)
            }
        }
    }

    /**
     * The listener is returned only when the instance is not released, the referent still exists
     * and the compareAndSet flips "taken" from false to true. Even with calls on several threads,
     * at most one call ever gets a non-null result.
     */
    fun takeListener(): AuctionListener? {
        val reference = owner as WeakReference<*>
        val taken = provider as AtomicBoolean
        if (!(state as AtomicBoolean).get() && reference.get() != null && taken.compareAndSet(false, true)) {
            return reference.get() as AuctionListener?
        }
        return null
    }

    /**
     * Nothing happens while tasks remain. The report is made inside a block synchronized on this
     * instance.
     */
    fun checkLoadFinished() {
        if ((state as CopyOnWriteArrayList<*>).isEmpty()) {
            synchronized(this) {
                // Assets are checked only when the config asks for validation; otherwise the load
                // counts as a success.
                if ((config as NativeAssetConfig).validateAssets && !isAssetsValid()) {
                    (callback as AdProcessCallback).processLoadFail(BidError.create("Native assets are invalid"))
                } else {
                    (callback as AdProcessCallback).processLoadSuccess()
                }
            }
        }
    }

    /**
     * A task is added only for data that has no image yet and has a non-empty remote URL. Each
     * added task keeps checkLoadFinished from reporting while it is in the list.
     */
    fun addImageTask(data: ImageData?, onLoaded: (Any?) -> Unit) {
        if (data != null && data.image == null) {
            val remoteUrl = data.remoteUrl
            if (!remoteUrl.isNullOrEmpty()) {
                val loadCallback = c(onLoaded, this)
                @Suppress("UNCHECKED_CAST")
                val tasks = state as CopyOnWriteArrayList<Any?>
                val loader = (provider as Lazy<*>).value as ImageLoader
                tasks.add(ImageDownloadTask(id, loader, loadCallback, remoteUrl))
            }
        }
    }

    /**
     * Each asset type that the config requires must be usable. An icon or image needs a local URI
     * or a loaded image, and a video needs the videoLoaded flag. An exception counts as invalid.
     * Example: a config with Icon and Video, an icon with an image and videoLoaded false gives
     * false.
     */
    fun isAssetsValid(): Boolean {
        val assets = owner as NativeAssets
        val assetConfig = config as NativeAssetConfig
        try {
            if (assetConfig.hasAssetType(MediaAssetType.Icon)) {
                if (assets.icon?.localUri == null && assets.icon?.image == null) {
                    return false
                }
            }
            if (assetConfig.hasAssetType(MediaAssetType.Image)) {
                if (assets.image?.localUri == null && assets.image?.image == null) {
                    return false
                }
            }
            return if (assetConfig.hasAssetType(MediaAssetType.Video)) (handler as NativeAdData).videoLoaded else true
        } catch (e: Exception) {
            Logger.log(e)
            return false
        }
    }

    /**
     * Unlike onFail, cancellation has no cached-response fallback; the listener only learns of the
     * cancel.
     */
    override fun onCanceled() {
        PrefsObserver.getInstance().remove(id as String)
        (handler as NetworkAdUnitManager).notifyNetworkClearAuction()
        val listener = takeListener()
        if (listener != null) {
            (listener as AuctionRequestListener).adRequest.processApiRequestCancel()
        }
        release()
    }

    /**
     * The config string is recorded as the auction URL. The response and a completion callback
     * built from this instance then go to ResponseProcessor, and release is not called here.
     */
    override fun onSuccess(response: Response) {
        PrefsObserver.getInstance().remove(id as String)
        UrlProvider.setAuctionUrlFromSuccessRequest(config as String)
        ResponseProcessor.process(callback as AdRequestParameters, handler as NetworkAdUnitManager, response,
            com.moloco.sdk.acm.services.d(this, 17))
    }

    companion object {
        /**
         * A frame is taken only when the URI has a path, the main image has no remote URL and the
         * file exists. The retriever is released in finally on every path past that check.
         */
        @JvmStatic
        fun saveVideoThumbnail(processor: AdProcessor, context: Context, uri: Uri?) {
            val mainImage = (processor.handler as NativeAdData).mainImage
            var localUri: Uri? = null
            val remoteUrl = mainImage?.remoteUrl
            if (uri != null) {
                val path = uri.path
                if (path != null && remoteUrl.isNullOrEmpty() && File(path).exists()) {
                    val mainHandler = Utils.mainHandler
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, uri)
                        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // Set only when the frame was written successfully
                        var file: File? = null
                        if (duration != null) {
                            // Without a duration no frame is taken, and the image's local URI is
                            // cleared below. The duration is in milliseconds, the frame time in
                            // microseconds: the frame is the last one.
                            val frame = retriever.getFrameAtTime(duration.toLong() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            if (frame != null) {
                                var stream: FileOutputStream? = null
                                try {
                                    // Thumbnails go to a subfolder of the app cache, which is
                                    // created if missing.
                                    val thumbDir = File(context.cacheDir, "native_video_thumb")
                                    val parent = if (!thumbDir.exists() && !thumbDir.mkdirs()) null else thumbDir
                                    // The file name is derived from the URI string, so the same
                                    // video maps to the same thumbnail file.
                                    val thumb = File(parent, Utils.generateFileName(uri.toString()))
                                    stream = BidMachineFilesBridge.fileOutputStreamCtor(thumb)
                                    // The frame is written as JPEG at quality 100, the format's
                                    // highest setting.
                                    frame.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    // The file is recorded only after compress returns without
                                    // throwing, so a failed write leaves the local URI null.
                                    file = thumb
                                } catch (e: Exception) {
                                    Logger.log(e)
                                } finally {
                                    // The stream is flushed and closed even when writing failed.
                                    Utils.flush(stream)
                                    Utils.close(stream)
                                }
                            }
                        }
                        val assets = processor.owner as NativeAssets
                        if (file != null) {
                            localUri = Uri.fromFile(file)
                        }
                        // With no written frame, localUri stays null, and setting it replaces any
                        // local URI the image had.
                        assets.image?.setLocalUri(localUri)
                    } finally {
                        retriever.release()
                    }
                }
            }
        }

        @JvmStatic
        fun processActions(processor: AdProcessor, actions: List<EventAction>, eventType: EventType, vararg params: Any?) {
            val allowed = ArrayList<EventAction>()
            for (action in actions) {
                val helper = processor.config as BrokenCreativeHelper
                val groups = action.groups
                var excluded = false
                // An action with no groups always passes. Example: groups ["banner"] with active
                // groups {"video"} is excluded, while ["default"] is always allowed.
                if (!groups.isEmpty()) {
                    val names = groups.map { it.toString() }
                    val registry = helper.target as GroupRegistry
                    // An action runs only if one of its groups is "default" or currently active
                    synchronized(registry.activeGroups) {
                        val matched = names.isEmpty() || names.any { name ->
                            synchronized(registry.activeGroups) {
                                name == "default" || registry.activeGroups.contains(name)
                            }
                        }
                        excluded = !matched
                    }
                }
                if (!excluded) {
                    allowed.add(action)
                }
            }
            val remaining = ArrayList(allowed)
            // Only the first type-21 action is taken out; any further ones stay in the remaining
            // list.
            val permissionAction = remaining.firstOrNull { it.type == 21 }
            if (permissionAction != null) {
                remaining.remove(permissionAction)
            }
            if (permissionAction != null) {
                val actionHandler = processor.handler as c
                // The first event parameter, as a string, goes to the request's builder along with
                // the remaining actions.
                val first = params.firstOrNull()?.toString()
                val onResult: (Any?) -> Unit = { processor.executeActions(remaining, eventType, *params) }
                val url = permissionAction.value?.toString()
                if (url != null && !url.isBlank()) {
                    actionHandler.r(eventType, 21, "%s", url)
                    val listenerHolder = actionHandler.b_3 as c
                    val tag = actionHandler.c_3 as String
                    // With a request builder configured, the permission URL is requested
                    // asynchronously and this call returns at once. Running the remaining actions
                    // is left to the request's callbacks.
                    if (RenderingSettings.networkRequestBuilder != null) {
                        val headers = HashMap<String, String>()
                        val query = HashMap<String, String>()
                        NetworkRequest(
                            url, 2, headers, query, 3, null,
                            com.moloco.sdk.internal.publisher.nativead.n(eventType, tag, first, remaining),
                            com.moloco.sdk.internal.publisher.u0(10),
                            com.moloco.sdk.acm.services.d(onResult, 13),
                            null
                        ).enqueue(NetworkRequest.defaultExecutor)
                        return
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.U(
                        (listenerHolder.c_3 as AdController).tag,
                        "Can't request PermissionRequest. NetworkRequestBuilder is null",
                        true
                    )
                    // Without a builder, the error is logged and the remaining actions run right
                    // away.
                    onResult(null)
                    return
                }
                // A blank permission URL is reported, but the remaining actions still run.
                c.k(eventType, 21, "request permission url")
                onResult(null)
                return
            }
            // With no permission action, the filtered actions run directly.
            processor.executeActions(remaining, eventType, *params)
        }
    }
}
