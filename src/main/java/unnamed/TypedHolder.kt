/*
 * Wraps a single object in value and chooses behaviour by the kind number fixed at construction.
 * Each interface method assumes one particular type in value and casts to it, so the method fails
 * at that cast when the holder was built for another kind. The methods cover several areas:
 * bridging WebView boundary messages to compat types, routing menu and hover callbacks, measuring
 * RecyclerView children vertically, delegating animation queries, building track candidate lists,
 * and doing compare-and-set state updates. Others load TCF data, peek ID3 tags ahead of an MPEG
 * frame, and produce signal strings under a timeout. The instances share no state apart from the
 * companion fields.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import coil.memory.MemoryCache
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function0
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/** Multi-purpose holder: [kind] selects the behaviour, [value] carries the wrapped object for that kind. */
class TypedHolder : WebMessageListenerBoundaryInterface, MenuBuilderCallback, MenuPresenterCallback, MenuHoverListener,
    ChildBoundsCallback, IntEventListener, InstanceConstructor, StrongBitmapCache, ValueProvider, VectorAnimationSpec,
    TrackInfoFactory {

    /**
     * Set once by each constructor. Only get() and toString() branch on it directly; every other
     * method relies on the constructor having stored the matching type in value.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object whose type must match kind, for example a ByteScanner for kind 29
     * or a FloatVectorAnimation for kind 26.
     */
    @JvmField
    val value: Any?

    constructor(kind: Int) {
        // Kinds 6, 10 and 29 get a freshly built value. Every other kind passed here gets an
        // ElementChain of ElementDefaults.DEFAULT followed by EMPTY_BYTES.
        this.kind = kind
        when (kind) {
            6 -> value = AtomicInteger(0)
            // Starts at InitialState; getState and updateState cast value to the flow built here.
            10 -> value = SharedUtils.newStateFlow(InitialState.INSTANCE)
            // A 10-byte scratch buffer, which is exactly one ID3 header. readId3Frames grows it to
            // 20 bytes on the first byte-by-byte probe.
            29 -> value = ByteScanner(10)
            else -> {
                val marker = ElementRegistry.marker
                val elements = arrayOf<ChainElement>(ElementDefaults.DEFAULT, EMPTY_BYTES)
                value = ElementChain(elements)
            }
        }
    }

    companion object {
        @JvmField
        var sharedInstance: TypedHolder? = null

        /** Matrix that [toString] reports as "Bradford". */
        @JvmField
        val DEFAULT_INSTANCE = TypedHolder(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f), 1)

        @JvmField
        val LOCK = Any()

        /**
         * Second element of the chain that the one-argument constructor builds for unlisted kinds.
         */
        @JvmField
        val EMPTY_BYTES = ByteElement(0.toByte(), 0)

        /**
         * Non-null instances become kind 14, whose get() hands back the instance unchanged. For
         * null, the method calls ErrorHelpers.reportNull and returns null if that call returns.
         */
        @JvmStatic
        fun of(instance: Any?): TypedHolder? {
            if (instance != null) {
                return TypedHolder(instance, 14)
            }
            ErrorHelpers.reportNull("instance cannot be null")
            return null
        }
    }

    /**
     * Stores value and kind as given, without checking that they match; toString relies on this
     * for DEFAULT_INSTANCE with kind 1.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 2: takes the Instantiator from the lazy provider of the object built from config,
     * context and callback. dispatchTouchEvent and both resolveTimedString methods read this
     * Instantiator.
     */
    constructor(context: Context, config: ComponentConfig, callback: ComponentCallback?) {
        kind = 2
        val component = k(config, context, callback)
        value = (component.m as LazyProvider).get() as Instantiator
    }

    /**
     * Kind 23: loadDeclarations and loadVendorList cast value back to this renderer.
     */
    constructor(b: InterfaceAdRenderer) {
        kind = 23
        value = b
    }

    constructor(b: DelegateSource) {
        kind = 25
        value = b
    }

    constructor(b: WorkDatabase) {
        kind = 13
        this.value = b
    }

    constructor(b: Function0<*>) {
        kind = 19
        value = b
    }

    constructor(b: DefaultsConsumer) {
        kind = 21
        val first = PrimaryDefault.INSTANCE
        val second = SecondaryDefault.INSTANCE
        value = b
    }

    /**
     * Kind 26. A non-null threshold uses a BoundHolder. Otherwise an ObjectSlot holds a
     * FloatSpring built from ratio and 0.01f. Either becomes the source of the
     * FloatVectorAnimation that the four animation overrides delegate to.
     */
    constructor(ratio: Float, visibilityThreshold: AnimVector?) {
        kind = 26
        val spec: Any
        if (visibilityThreshold != null) {
            spec = BoundHolder(ratio, visibilityThreshold)
        } else {
            val slot = ObjectSlot()
            spec = slot
            slot.item = FloatSpring(ratio, 0.01f)
        }
        val animation = FloatVectorAnimation()
        animation.source = spec
        value = animation
    }

    /**
     * Any kind other than 14 expects value to be another TypedHolder whose own value is a Context.
     * For example, TypedHolder(TypedHolder(ctx, 0), 5).get() yields ContextScoped(ctx).
     */
    override fun get(): Any? {
        return when (kind) {
            14 -> value
            else -> {
                val context = (value as TypedHolder).value as Context
                ContextScoped(context)
            }
        }
    }

    override fun handle(code: Int) {}

    /**
     * Reports the animation as always finite, so callers can rely on getDurationNanos.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * This and the next three overrides forward unchanged to the FloatVectorAnimation built by the
     * kind-26 constructor.
     */
    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as FloatVectorAnimation).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as FloatVectorAnimation).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as FloatVectorAnimation).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (value as FloatVectorAnimation).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Converts the boundary proxies into compat objects, then forwards to the WebMessageHandler in
     * value. The message, each of its ports and the reply proxy are all converted. If the payload
     * type is not recognised, no message is built and the handler is not called.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val wmbi = InteropUtils.castBoundary(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = wmbi.ports

        // One compat port per boundary port, kept in the same order. Each wraps the cast port
        // interface as its delegate.
        val compatPorts = arrayOfNulls<BoundHolder>(ports.size)
        for (i in ports.indices) {
            val handler = ports[i]
            val port = BoundHolder(23, false)
            port.delegate = InteropUtils.castBoundary(WebMessagePortBoundaryInterface::class.java, handler) as WebMessagePortBoundaryInterface
            compatPorts[i] = port
        }
        val compatMessage: CompatWebMessage?
        if (WebViewFeatures.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
            val wmpbi =
                InteropUtils.castBoundary(
                    WebMessagePayloadBoundaryInterface::class.java, wmbi.messagePayload
                ) as WebMessagePayloadBoundaryInterface
            // Payload type 0 carries a string and type 1 an array buffer. Any other type leaves
            // compatMessage null, so the message is dropped.
            compatMessage = when (wmpbi.type) {
                0 -> CompatWebMessage(wmpbi.asString, compatPorts)
                1 -> CompatWebMessage(wmpbi.asArrayBuffer, compatPorts)
                else -> null
            }
        } else {
            // Without array-buffer support, only the plain string data is read.
            val data = wmbi.data
            compatMessage = CompatWebMessage(data, compatPorts)
        }
        if (compatMessage != null) {
            val jsReplyProxy: IsomorphicObjectBoundaryInterface =
                InteropUtils.castBoundary(
                    JsReplyProxyBoundaryInterface::class.java, replyProxy
                ) as JsReplyProxyBoundaryInterface
            // The peer comes from getOrCreatePeer with a PeerFactory, and the handler receives
            // that JsReplyProxy rather than the raw boundary object.
            val peer = jsReplyProxy.getOrCreatePeer(PeerFactory(jsReplyProxy, 3)) as JsReplyProxy
            (value as WebMessageHandler).onPostMessage(
                view, compatMessage, sourceOrigin, isMainFrame, peer
            )
        }
    }

    /**
     * Advertises both features to the boundary layer; the array-buffer branch above depends on the
     * second.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Lookups here always miss. Stores through set go to the WeakBitmapCache instead, so reads
     * must go through that cache.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        return null
    }

    /**
     * Kind 1 is the kind DEFAULT_INSTANCE is built with, so only that matrix prints as "Bradford".
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "Bradford"
            else -> super.toString()
        }
    }

    /**
     * Vertical bounds come from the LayoutManager in value. For example, height 1000 with bottom
     * padding 20 gives an end of 980.
     */
    override fun getParentEnd(): Int {
        val manager = value as RecyclerView.LayoutManager
        return manager.height - manager.getPaddingBottom()
    }

    override fun getChildAt(index: Int): View {
        // The !! throws when the manager has no child at that index.
        return (value as RecyclerView.LayoutManager).getChildAt(index)!!
    }

    override fun getParentStart(): Int {
        return (value as RecyclerView.LayoutManager).getPaddingTop()
    }

    /**
     * The top margin is included in the child's extent. For example, a decorated top of 100 with
     * an 8 px margin gives 92. The cast requires ItemLayoutParams.
     */
    override fun getChildStart(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as ItemLayoutParams
        return (value as RecyclerView.LayoutManager).getDecoratedTop(child) - layoutParams.topMargin
    }

    /**
     * Mirrors getChildStart: decorated bottom plus bottom margin, so 300 with a 6 px margin gives
     * 306.
     */
    override fun getChildEnd(child: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as ItemLayoutParams
        return (value as RecyclerView.LayoutManager).getDecoratedBottom(child) + layoutParams.bottomMargin
    }

    /**
     * Resolves a submenu to its root menu before searching, because panels are matched by their
     * root menu. A null panels list counts as empty, and if no panel holds the menu nothing
     * happens.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val delegate = value as CompatDelegate
        var closedMenu = menu
        val rootMenu = closedMenu.getRootMenu()
        val isSubMenu = rootMenu !== closedMenu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        var i = 0
        while (i < count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            // For a submenu, the delegate is told the root panel closed and the panel is closed
            // with true, whatever allMenusAreClosing says.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
                return
            }
            delegate.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Notifies the window callback only for root menus, only with an action bar and a
     * non-destroyed delegate. The method always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val delegate = value as CompatDelegate
        if (subMenu === subMenu.getRootMenu() && delegate.hasActionBar) {
            val callback = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                // 108: support action bar feature id
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // Reads the callback from a named field of the object in value, so renaming that field
        // leaves callback null and the call becomes a no-op.
        val callback = FieldReader.read(value!!, "mMenuBuilderCallback") as MenuBuilderCallback?
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Reads the listener the same way; it returns false when no listener is set.
        val listener = FieldReader.read(value!!, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?
        if (listener != null) {
            return listener.onMenuItemClick(item)
        }
        return false
    }

    /**
     * Removes only the callbacks posted with this menu as token, cancelling the delayed hover
     * runnable that onItemHoverEnter scheduled for it.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (value as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending callback (null token) and finds the hovered menu among the showing
     * menus. It then schedules HoverRunnable 200 ms later, tokened by menu. With showing menus [A,
     * B, C], hovering in B passes C as next; hovering in C passes null.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = value as CascadingPopup
        val handler = popup.hoverHandler

        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val count = showingMenus.size
        var index = -1
        for (i in 0..count - 1) {
            if (menu === (showingMenus[i] as ShowingMenuInfo).menu) {
                index = i
                break
            }
        }
        // A menu that is not currently showing schedules nothing.
        if (index == -1) {
            return
        }
        var nextInfo: ShowingMenuInfo? = null
        if (++index < showingMenus.size) {
            nextInfo = showingMenus[index] as ShowingMenuInfo
        }
        handler.postAtTime(
            HoverRunnable(this, nextInfo, item, menu, 0),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (value as WeakBitmapCache).set(key, bitmap, extras, bitmap.allocationByteCount)
    }

    /**
     * Builds one TrackCandidate per track, so formatSupport needs at least trackGroup.length
     * entries. An empty group returns an empty list.
     */
    override fun create(rendererIndex: Int, trackGroup: MediaTrackGroup, formatSupport: IntArray): ImmutableSeq {
        val emptyIterator = ImmutableItems.emptyIterator
        ArgChecks.checkNonNegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        while (index < trackGroup.length) {
            val parameters = value as TrackSelectionParams
            val candidate = TrackCandidate(rendererIndex, trackGroup, index, parameters, formatSupport[index])
            val length = items.size
            val newSize = size + 1
            // The array starts at 4 slots and is copied only when the next item would not fit. In
            // a group of six tracks, the first copy happens when the fifth candidate is added.
            val capacity = CapacityUtil.expandedCapacity(length, newSize)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[size] = candidate
            index++
            size = newSize
        }
        return ImmutableItems.asList(size, items)
    }

    /**
     * If the forwarder's handler reference yields null, the event is dropped and code 54 is
     * reported instead.
     */
    fun dispatchTouchEvent(ev: MotionEvent) {
        val forwarder = (value as Instantiator).touchForwarder
        val handler = forwarder.handlerRef.get() as TouchHandler?
        if (handler == null) {
            forwarder.reporter.report(54)
            return
        }
        handler.onTouchEvent(ev)
    }

    /**
     * value must be a parameterized type whose first argument is a class. EnumSet<TimeUnit> yields
     * an empty EnumSet. A raw type, a wildcard or a type variable throws SdkRuntimeException.
     */
    override fun construct(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw SdkRuntimeException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw SdkRuntimeException("Invalid EnumSet type: $type")
        }
        // The enum type argument is erased at runtime; any enum satisfies the compiler here.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<TimeUnit>)
    }

    fun getState(): LoadState {
        return (value as AtomicStateFlow).value as LoadState
    }

    /**
     * Compare-and-set loop. A ReplaceableState or the initial state is always replaced. A
     * LeveledState is replaced only by a strictly higher level: current 2 with update 3 replaces,
     * update 2 keeps. A StickyState is kept. Any other state type goes to
     * WhenErrors.noMatchingBranch and returns without writing.
     */
    fun updateState(update: LoadState) {
        val flow = value as AtomicStateFlow
        var expected: Any?
        var next: LoadState
        do {
            expected = flow.value
            next = expected as LoadState
            if (next !is ReplaceableState && next != InitialState.INSTANCE) {
                if (next !is LeveledState) {
                    if (next is StickyState) {
                        // In a do-while, continue jumps to the condition. Keeping the state
                        // therefore still attempts compareAndSet(expected, expected) and retries
                        // if another thread changed the flow in between.
                        continue // keep the current state
                    }
                    WhenErrors.noMatchingBranch()
                    return
                }
                if (update.level <= next.level) {
                    continue // keep the current state
                }
            }
            next = update
        } while (!flow.compareAndSet(expected, next))
    }

    /**
     * Any Exception is wrapped in TcfDataException. This includes the one from !! when the fetch
     * leaves declarations null.
     */
    suspend fun loadDeclarations(language: String): Result<Declarations> {
        return try {
            (value as InterfaceAdRenderer).fetchDeclarations(language)
            Result.success((value as InterfaceAdRenderer).declarations!!)
        } catch (e: Exception) {
            Result.failure(TcfDataException("Unable to initialise due to poor or no network connection while fetching the TCF data.", e))
        }
    }

    /**
     * Same pattern as loadDeclarations, for the vendor list.
     */
    suspend fun loadVendorList(): Result<VendorList> {
        return try {
            (value as InterfaceAdRenderer).fetchVendorList()
            Result.success((value as InterfaceAdRenderer).vendorList!!)
        } catch (e: Exception) {
            Result.failure(TcfDataException("Unable to initialise due to poor or no network connection while fetching the TCF data.", e))
        }
    }

    /**
     * Peeks ID3 tags at the start of [input], searching up to [maxReadData] further bytes for an
     * MPEG frame header, and decodes the first tag found. The peek position ends after all ID3 tags.
     */
    @Throws(IOException::class)
    fun readId3Frames(input: ExtractorInput, id3HeaderSize: Id3FramePredicate?, maxReadData: Int): TagMetadata? {
        // Needs the kind-29 holder. The buffer holds a 10-byte sliding window that is probed first
        // for an ID3 header, then for an MPEG frame header.
        val scratch = value as ByteScanner
        var totalRead = 0
        var id3Frame: TagMetadata? = null
        // After each ID3 tag, the inner loop restarts with searchedBytes 0 and reads a fresh
        // 10-byte window just past that tag.
        while (true) {
            var searchedBytes = 0
            while (true) {
                // The window spans [searchedBytes % 10, that + 10). The first probe reads 10
                // bytes; each later one appends 1 byte at windowEnd - 1. For example, at
                // searchedBytes 10, bytes 10–18 move to 0–8 and the new byte lands at 9.
                var windowEnd = searchedBytes % 10
                val windowStart: Int
                if (windowEnd == 0) {
                    if (searchedBytes != 0) {
                        // Slide the nine most recently probed bytes to the front of the buffer.
                        val data = scratch.data
                        System.arraycopy(data, 10, data, 0, 9)
                    }
                    windowStart = 0
                } else {
                    windowStart = windowEnd
                }
                // Stays true unless the first, strict validation pass succeeds; frames are then
                // decoded with whichever setting validated.
                var unsignedIntFrameSizeHack = true
                val readLength = if (searchedBytes == 0) 10 else 1
                try {
                    val data = scratch.data
                    windowEnd += 10
                    input.peekFully(data, windowEnd - readLength, readLength)
                } catch (exception: EOFException) {
                    input.resetPeekPosition()
                    input.advancePeekPosition(totalRead)
                    return id3Frame
                }
                scratch.setPosition(windowStart)
                scratch.setLimit(windowEnd)
                if (scratch.bytesLeft() < 3) {
                    Checks.illegalState("position=" + scratch.position + ", limit=" + scratch.limit())
                    return null
                }
                val id = scratch.readUnsignedInt24()
                // The three id bytes are only peeked, so the window start remains the tag start
                // for the copy below.
                scratch.position -= 3
                val startPosition = scratch.position
                if (id == 0x494433) { // "ID3"
                    // Skips the id, version and flags. The synchsafe size excludes the 10-byte
                    // header: bytes 00 00 02 01 give 257, so frameSize is 267.
                    scratch.skipBytes(6)
                    val entireTagSize = scratch.readSynchSafeInt()
                    val frameSize = entireTagSize + 10
                    run decode@{
                        // Only the first tag is decoded; later ones are skipped, although their
                        // sizes still count toward totalRead.
                        if (id3Frame == null) {
                            val headerArray = ByteArray(frameSize)
                            System.arraycopy(scratch.data, startPosition, headerArray, 0, 10)
                            input.peekFully(headerArray, 10, entireTagSize)

                            val list = ArrayList<Id3Frame>()
                            val byteSource = ByteScanner(headerArray, frameSize)
                            val header: Id3Header? = run parseHeader@{
                                if (byteSource.bytesLeft() < 10) {
                                    MediaLog.w("Id3Decoder", "Data too short to be an ID3 tag")
                                    return@parseHeader null
                                }
                                val headerId = byteSource.readUnsignedInt24()
                                if (headerId != 0x494433) {
                                    MediaLog.w(
                                        "Id3Decoder",
                                        "Unexpected first three bytes of ID3 tag header: 0x" + String.format("%06X", headerId)
                                    )
                                    return@parseHeader null
                                }
                                val majorVersion = byteSource.readUnsignedByte()
                                byteSource.skipBytes(1)
                                val flags = byteSource.readUnsignedByte()
                                var remainingSize = byteSource.readSynchSafeInt()
                                // Version 2 with the compression flag is rejected. Version 3's
                                // extended size excludes its own 4 bytes, hence the subtraction of
                                // size + 4. Version 4's synchsafe size includes them, so only size
                                // - 4 further bytes are skipped.
                                if (majorVersion == 2) {
                                    if ((flags and 0x40) != 0) {
                                        MediaLog.w("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme")
                                        return@parseHeader null
                                    }
                                } else if (majorVersion == 3) {
                                    if ((flags and 0x40) != 0) {
                                        val extendedHeaderSize = byteSource.readUnsignedIntToInt()
                                        byteSource.skipBytes(extendedHeaderSize)
                                        remainingSize -= extendedHeaderSize + 4
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        MediaLog.w("Id3Decoder", "Skipped ID3 tag with unsupported majorVersion=$majorVersion")
                                        return@parseHeader null
                                    }
                                    if ((flags and 0x40) != 0) {
                                        val extendedHeaderSize = byteSource.readSynchSafeInt()
                                        byteSource.skipBytes(extendedHeaderSize - 4)
                                        remainingSize -= extendedHeaderSize
                                    }
                                    if ((flags and 0x10) != 0) {
                                        // Footer present.
                                        remainingSize -= 10
                                    }
                                }
                                // The unsynchronization flag is honoured here only below version
                                // 4.
                                val unsynchronization = majorVersion < 4 && (flags and 0x80) != 0
                                Id3Header(majorVersion, unsynchronization, remainingSize)
                            }

                            if (header != null) {
                                val majorVersion = header.majorVersion
                                val framePosition = byteSource.position
                                val frameHeaderSize = if (majorVersion == 2) 6 else 10
                                var size = header.framesSize
                                if (header.isUnsynchronized) {
                                    // Removing unsynchronization can shrink the data, so the
                                    // returned size replaces the header's.
                                    size = SharedUtils.removeUnsynchronization(size, byteSource)
                                }
                                byteSource.setLimit(framePosition + size)
                                // A failed strict pass gets one lenient retry, for version 4 only.
                                // If both fail, the tag yields null, but its bytes are still
                                // counted and skipped.
                                if (!SharedUtils.validateFrames(byteSource, majorVersion, frameHeaderSize, false)) {
                                    if (majorVersion != 4 || !SharedUtils.validateFrames(byteSource, 4, frameHeaderSize, true)) {
                                        MediaLog.w("Id3Decoder", "Failed to validate ID3 tag with majorVersion=$majorVersion")
                                        id3Frame = null
                                        return@decode
                                    }
                                } else {
                                    unsignedIntFrameSizeHack = false
                                }

                                // Frames are decoded until less than one frame header remains;
                                // frames that decode to null are left out.
                                while (byteSource.bytesLeft() >= frameHeaderSize) {
                                    val frame = SharedUtils.decodeFrame(majorVersion, byteSource, unsignedIntFrameSizeHack, id3HeaderSize)
                                    if (frame != null) {
                                        list.add(frame)
                                    }
                                }
                                id3Frame = TagMetadata(list)
                            } else {
                                id3Frame = null
                            }
                        } else {
                            // A tag was already decoded: skip over this one without parsing it.
                            input.advancePeekPosition(entireTagSize)
                        }
                    }
                    totalRead += frameSize
                    break
                }

                // While the window does not start an MPEG frame header, the window slides one byte
                // at a time, at most maxReadData times. With maxReadData 0, the search stops after
                // the first miss.
                if (MpegHeaders.frameSize(scratch.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        // Grows the buffer so the sliding window, which reaches index 18, fits.
                        scratch.ensureCapacity(20)
                    }
                    if (++searchedBytes <= maxReadData) {
                        continue
                    }
                }
                // Reached on finding a frame header or exhausting the search; either way the peek
                // position ends right after the tags.
                input.resetPeekPosition()
                input.advancePeekPosition(totalRead)
                return id3Frame
            }
        }
    }

    /**
     * Waits on the signal source's ready future, transformed by SignalFunction on the calling
     * thread. Timeouts, execution failures and interrupts map to fixed strings, other throwables
     * are rethrown, and the span and tracker are closed on every path.
     */
    fun resolveTimedString(context: Context): String {
        val module = value as Instantiator
        val loadStartTime = module.tracker
        val threadAssertion = module.reporter
        val lastFetchTime = module.lastFetchTime
        // Within the cache window a shorter timeout applies and a timeout falls back to cached signals.
        var inSessionQueryCooldown = false
        // For example, with caching on, a 30 s window and a last fetch 10 s ago, the cached
        // timeout applies.
        if (module.cacheEnabled && System.currentTimeMillis() - lastFetchTime <= module.cacheWindowMillis) {
            inSessionQueryCooldown = true
        }
        val span = threadAssertion.startSpan(3)
        try {
            span.start()
            val source = module.signalSource
            // The future is read under the source's monitor. A missing future throws
            // NullPointerException, which the final catch records and rethrows.
            val future = synchronized(source) {
                source.readyFuture ?: throw NullPointerException()
            }
            return InteropUtils.transform(
                future,
                SignalFunction(14, module, context),
                SameThreadExecutor.INSTANCE
            ).get(if (inSessionQueryCooldown) module.cachedTimeoutMillis else module.timeoutMillis, TimeUnit.MILLISECONDS) as String
        } catch (e: TimeoutException) {
            if (inSessionQueryCooldown) {
                // Within the cache window, a timeout returns the cached signals for the last fetch
                // time instead of reporting.
                return (module.fallbackProvider.get() as CachedSignals).lookup(lastFetchTime)
            }
            threadAssertion.report(56)
            return 17.toString()
        } catch (e: ExecutionException) {
            val root = e.cause ?: e
            span.recordError(root)
            return 3.toString()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag, which get() cleared, so callers can still see the
            // interrupt.
            Thread.currentThread().interrupt()
            span.recordError(e)
            return ""
        } catch (other: Throwable) {
            span.recordError(other)
            throw other
        } finally {
            span.finish()
            loadStartTime.onOperationFinished()
        }
    }

    /**
     * Same flow as resolveTimedString but with no cache window: it always waits timeoutMillis,
     * passes the view and adReportView to ClickSignalFunction, and reports 58 on timeout.
     */
    fun resolveTimedStringForView(context: Context, view: String, adReportView: View): String {
        val module = value as Instantiator
        val loadStartTime = module.tracker
        val threadAssertion = module.reporter
        val span = threadAssertion.startSpan(5)
        try {
            span.start()
            val source = module.signalSource
            val future = synchronized(source) {
                source.readyFuture ?: throw NullPointerException()
            }
            return InteropUtils.transform(
                future,
                ClickSignalFunction(7, module, context, adReportView, view),
                SameThreadExecutor.INSTANCE
            ).get(module.timeoutMillis, TimeUnit.MILLISECONDS) as String
        } catch (e: TimeoutException) {
            threadAssertion.report(58)
            return 17.toString()
        } catch (e: ExecutionException) {
            span.recordError(e.cause ?: e)
            return 3.toString()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            span.recordError(e)
            return ""
        } catch (e: Throwable) {
            span.recordError(e)
            throw e
        } finally {
            span.finish()
            loadStartTime.onOperationFinished()
        }
    }
}
