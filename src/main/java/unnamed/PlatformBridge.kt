/*
 * Adapts platform and library callbacks behind one stateless object. It picks subtitle decoders by
 * MIME type, parses crash-settings JSON, trims repeated stack-trace frames, turns registration
 * bundles into ids and passes SDID callbacks to the Unity activity's UI thread. The companion
 * holds standalone helpers. One moves a group range between two GroupWriter tables, one unlinks an
 * entry from a shared ordered set with a compare-and-set retry loop, and others build insets keys
 * and line paths. The only shared mutable state touched here is TrackedEntries.state and the two
 * writers passed to moveCueRange.
 */
package unnamed

import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.graphics.Insets

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.text.ExoplayerCuesDecoder
import com.google.android.exoplayer2.text.SubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.text.cea.Cea608Decoder
import com.google.android.exoplayer2.text.cea.Cea708Decoder
import com.google.android.exoplayer2.text.dvb.DvbDecoder
import com.google.android.exoplayer2.text.pgs.PgsDecoder
import com.google.android.exoplayer2.text.ssa.SsaDecoder
import com.google.android.exoplayer2.text.subrip.SubripDecoder
import com.google.android.exoplayer2.text.ttml.TtmlDecoder
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsApi
import com.singular.sdk.SDIDAccessorHandler
import com.unity3d.player.UnityPlayer

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields of its own, so each override answers its own interface and the methods can be
 * called in any order.
 */
class PlatformBridge() : Continuation<Bundle, String>, ConfigProvider, NodeRefHandler, InstanceFactory, CodecListSource, EventObserver, TypefaceLoader, StackTraceTrimmer, SettingsJsonParser, SDIDAccessorHandler, SubtitleDecoderFactory, EntryWritePolicy, SessionStoreFactory, ExtractorConstructorSupplier {

    constructor(argument: BridgeArgument) : this()

    companion object {
        var instance : PlatformBridge? = null

        // Created when the companion is first initialized, so every caller of INSTANCE gets the
        // same object.
        val INSTANCE = PlatformBridge()

        // Expects a JSON object whose "data" member has propertyName equal to "onedtid" in any
        // letter case. For example
        // {"data":{"propertyName":"OneDTID","propertyValue":"abc","refreshTime":60}} gives ("abc",
        // 60), and a missing refreshTime gives -1. Empty or null input, unparsable JSON, a missing
        // "data" object or any other propertyName all give ("", -1).
        fun parseOneDtResponse(oneDtResponse: String): OneDtResult {
            if (TextUtils.isEmpty(oneDtResponse)) {
                ValueHolder2.logWarning("%s : empty one dt", "OneDTParser")
                return OneDtResult("", -1L)
            }
            // A parse failure is reported and logged, then becomes null so it takes the same
            // fallback as a missing "data" object.
            val data = try {
                JSONObject(oneDtResponse).optJSONObject("data")
            } catch (e: Exception) {
                ErrorReporter.report(ErrorCode.ONE_DT_PARSE_ERROR, e)
                ValueHolder2.logWarning("%s : failed parse one dt", "OneDTParser")
                null
            }
            if (data == null || !"onedtid".equals(data.optString("propertyName", ""), ignoreCase = true)) {
                return OneDtResult("", -1L)
            }
            return OneDtResult(data.optString("propertyValue", ""), data.optLong("refreshTime", -1L))
        }

        // Moves group i with all its descendants and their slots from source into target at
        // target's current group and slot. It rebases parent and data fields, moves the anchors in
        // the range and deletes the range from source. It returns the moved anchors, or an empty
        // list when the range had none.
        fun moveCueRange(
            source : GroupWriter,
            i : Int,
            target: GroupWriter,
            fixShift: Boolean,
            isForward : Boolean,
        ): List<GroupAnchor> {
            // groupSize counts group i and its descendants, so cueEndIndex is one past the range;
            // for i=4 with size 3, groups 4..6 move and cueEndIndex is 7.
            val cueCount = source.groupSize(i)
            val cueEndIndex = i + cueCount
            // The slot range is the half-open [cueStartPos, cueEndPos), taken from the data
            // indexes of the first group and of the group just after the range.
            val cueStartPos = source.dataIndex(source.groupIndexToAddress(i), source.groups)
            val cueEndPos = source.dataIndex(source.groupIndexToAddress(cueEndIndex), source.groups)
            val cueLength = cueEndPos - cueStartPos
            // Each group spans five ints in the groups array.
            val isForceReadGap = i >= 0 && (source.groups[source.groupIndexToAddress(i) * 5 + 1] and 0x0C000000) != 0
            // Room is opened in target first, so the copies below land at target.currentGroup and
            // target.currentSlot.
            target.insertGroups(cueCount)
            target.insertSlots(cueLength, target.currentGroup)
            // Moving the source gaps past the range makes it contiguous in the arrays, which is
            // what lets the copies below index source by i*5 and cueStartPos directly.
            if (source.groupGapStart < cueEndIndex) {
                source.moveGroupGapTo(cueEndIndex)
            }
            if (source.slotsGapStart < cueEndPos) {
                source.moveSlotGapTo(cueEndPos, cueEndIndex)
            }
            val data = target.groups
            val targetIdx = target.currentGroup
            // Copies the five-int records of groups i until cueEndIndex to start at record
            // targetIdx.
            source.groups.copyInto(data, targetIdx * 5, i * 5, cueEndIndex * 5)
            val targetSlots = target.slots
            val targetSlotPos = target.currentSlot
            source.slots.copyInto(targetSlots, targetSlotPos, cueStartPos, cueEndPos)
            val parent = target.parent
            // Only the root takes target's parent. The other groups keep parents inside the range,
            // so the loop shifts them by idShift; with i=4 and targetIdx=10 the shift is 6 and a
            // child whose parent was 4 gets 10.
            data[targetIdx * 5 + 2] = parent
            val idShift = targetIdx - i
            val targetEndIndex = targetIdx + cueCount
            // sourceTextPos maps the root's copied data index onto targetSlotPos, and the loop
            // adds it to every copied data index so each group keeps its offset from the root.
            var sourceTextPos = targetSlotPos - target.dataIndex(targetIdx, data)
            var j = target.slotsGapOwner
            val textStartEndpoint = target.slotsGapLen
            val textEnd = targetSlots.size
            for (ci in targetIdx..<targetEndIndex) {
                if (ci != targetIdx) {
                    data[ci * 5 + 2] += idShift
                }
                var cueTextPos = sourceTextPos + target.dataIndex(ci, data)
                // Groups past the gap owner j compare against 0 and others against slotsGapStart;
                // a position past the threshold is stored counted from the array end, e.g. size
                // 100, gap length 20, position 50 gives -(100-20-50+1) = -31.
                val nextTextStartEndpoint = if (j < ci) 0 else target.slotsGapStart
                if (cueTextPos > nextTextStartEndpoint) {
                    cueTextPos = -(textEnd - textStartEndpoint - cueTextPos + 1)
                }
                // The fifth int of each record holds the data position computed above.
                data[ci * 5 + 4] = cueTextPos
                if (ci == j) {
                    j++
                }
            }
            target.slotsGapOwner = j
            // The anchors for groups i until cueEndIndex lie between these two search positions in
            // source.anchors.
            val cueIdx = GroupArrays.anchorSearch(source.anchors, i, source.effectiveSize())
            val nextCueIdx = GroupArrays.anchorSearch(source.anchors, cueEndIndex, source.effectiveSize())
            val movedCues: List<GroupAnchor> =
                if (cueIdx < nextCueIdx) {
                    val sourceAnchors = source.anchors
                    val moved = ArrayList<GroupAnchor>(nextCueIdx - cueIdx)
                    for (index in cueIdx..<nextCueIdx) {
                        val anchor = sourceAnchors[index]
                        // The same anchor objects are shifted in place and moved into target, so
                        // anyone holding one sees its new location.
                        anchor.location += idShift
                        moved.add(anchor)
                    }
                    target.anchors.addAll(GroupArrays.anchorSearch(target.anchors, target.currentGroup, target.effectiveSize()), moved)
                    sourceAnchors.subList(cueIdx, nextCueIdx).clear()
                    moved
                } else {
                    emptyList()
                }
            // With fixShift the source cursor enters the parent, removes group i with removeGroup
            // and then closes both opened groups; otherwise groups and slots are removed directly
            // by index.
            val parentIndex = source.parentOf(i, source.groups)
            val reset =
                if (fixShift) {
                    val hasNext = parentIndex >= 0
                    if (hasNext) {
                        source.startGroup(); source.advanceBy(parentIndex - source.currentGroup); source.startGroup()
                    }
                    source.advanceBy(i - source.currentGroup)
                    source.removeGroup().also {
                        if (hasNext) {
                            source.skipToGroupEnd(); source.endGroup(); source.skipToGroupEnd(); source.endGroup()
                        }
                    }
                } else {
                    val result = source.removeGroups(i, cueCount)
                    source.removeSlots(cueStartPos, cueLength, i - 1)
                    result
                }
            // The range's anchors were already moved out, so a removal that still reports removed
            // anchors is treated as fatal.
            if (reset) {
                error("Unexpectedly removed anchors")
            }
            // A node root adds 1, otherwise the root's own count of nodes is added.
            target.nodeCount += if (GroupArrays.isNode(targetIdx, data)) 1 else GroupArrays.nodeCount(targetIdx, data)

            // Only a forward move puts target's cursor after the inserted groups and slots;
            // otherwise it stays on the inserted root.
            if (isForward) {
                target.currentGroup = targetEndIndex
                target.currentSlot = targetSlotPos + cueLength
            }
            // The moved group's flag bits are passed on by marking the parent it now hangs under.
            if (isForceReadGap) {
                target.updateContainsMark(parent)
            }

            return movedCues
        }

        // Retries until the updated set has been published atomically.
        fun removeEntry(provider: TrackedKey?) {
            // Each pass reads a snapshot, builds a new set without provider and publishes it only
            // if the state has not changed meanwhile. A provider that is absent returns at once,
            // and a null provider hashes as 0.
            while (true) {
                val f = TrackedEntries.state
                val itr = f.value as OrderedEntrySet
                val current = itr.map
                val entry = current.get(provider) as EntryLinks?
                    ?: return
                val pPrev = entry.previous
                val pNext = entry.next
                var updated = current
                val node = current.root
                val trimmedNode = node.remove(provider?.hashCode() ?: 0, 0, provider)
                // remove gives back the same root when nothing was taken out, leaving the map as
                // it was; a null result means the map is now empty.
                if (node !== trimmedNode) {
                    updated = if (trimmedNode == null) EntryMap.EMPTY else EntryMap(trimmedNode, current.size - 1)
                }
                val end = ChainEnd.marker
                // ChainEnd.marker stands for a missing neighbour. Removing B from A<->B<->C links
                // A to C and keeps first and last, while removing A makes B first.
                if (pPrev !== end) {
                    val prev = updated.get(pPrev) as EntryLinks
                    updated = updated.put(pPrev, EntryLinks(prev.previous, pNext))
                }
                if (pNext !== end) {
                    val next = updated.get(pNext) as EntryLinks
                    updated = updated.put(pNext, EntryLinks(pPrev, next.next))
                }
                val newRoot =
                    if (pPrev === end) pNext else itr.first
                val newTail =
                    if (pNext === end) pPrev else itr.last
                val update = OrderedEntrySet(newRoot, newTail, updated)

                // compareAndSet fails when another thread replaced the state after the read, and
                // the loop then rebuilds from the new snapshot.
                if (itr === update || f.compareAndSet(itr, update)) return
            }
        }

        fun createKey(
            x: Int,
            w: String,
        ): SystemInsets {
            // Touching the holder makes sure it is initialized.
            InsetsHolder.viewMap
            return SystemInsets(x, w)
        }

        // Unlike createKey, the value starts from zero insets converted through InsetsConversions.
        fun createPaddedKey(
            x: Int,
            w: String,
        ): ValueInsets {
            // Touching the holder makes sure it is initialized.
            InsetsHolder.viewMap
            return ValueInsets(InsetsConversions.toInsetsValues(Insets.NONE), w)
        }

        // Gives a single straight segment from (x1, y1) to (x2, y2).
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().also {
                it.moveTo(x1, y1)
                it.lineTo(x2, y2)
            }
        }
    }

    override fun isSecureAvcPlaybackSupported(
        mimeType: String,
        secureCodecName: String,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        return "secure-playback" == mimeType && "video/avc" == secureCodecName
    }

    override fun requiresSecureDecoder(
        mime: String,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        return false
    }

    /**
     * Only NORMAL weight with style 0 gets Typeface.DEFAULT; any other pair gets the default
     * family in the style PlatformHelpers.typefaceStyle derives.
     */
    override fun createTypeface(xt: FontWeightSpec, xs: Int): Typeface {
        val constructor: Typeface = if (xs == 0 && xt == FontWeightSpec.NORMAL) {
            Typeface.DEFAULT
        } else {
            Typeface.defaultFromStyle(PlatformHelpers.typefaceStyle(xt, xs))
        }
        return constructor
    }

    /**
     * Maps the format's sample MIME type to a new decoder instance. The list must stay equal to
     * the one in supportsFormat so that supported formats never reach the unsupported path.
     */
    override fun createDecoder(format: Format): SubtitleDecoder {
        val sampleMimeType = format.sampleMimeType
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "text/x-exoplayer-cues" -> return ExoplayerCuesDecoder()
                "application/cea-608",
                "application/x-mp4-cea-608",
                    -> return Cea608Decoder(
                    sampleMimeType,
                    format.accessibilityChannel,
                    16000L,
                )

                "application/x-quicktime-tx3g" -> return Tx3gDecoder(format.initializationData)
                "application/x-mp4-vtt" -> return Mp4WebvttDecoder()
                "application/x-subrip" -> return SubripDecoder()
                "text/x-ssa" -> return SsaDecoder(format.initializationData)
                "application/cea-708" -> return Cea708Decoder(
                    format.accessibilityChannel,
                    format.initializationData,
                )

                "application/ttml+xml" -> return TtmlDecoder()
                "text/vtt" -> return WebvttDecoder()
                "application/pgs" -> return PgsDecoder()
                "application/dvbsubs" -> return DvbDecoder(format.initializationData)
            }
        }
        // A null MIME type and any unlisted one both end here and are refused.
        throw IllegalArgumentException(ValueHolder.concat("Attempted to create decoder for unsupported MIME type: ", sampleMimeType))
    }

    override fun onEventReceived(eventMap: ObservedEvent) {

    }

    /**
     * The two SDID callbacks differ only in the tag, 1 here and 2 in sdidReceived, passed to
     * SdidCallback on the Unity activity's UI thread.
     */
    override fun didSetSdid(sdid: String) {
        UnityPlayer.currentActivity.runOnUiThread(SdidCallback(sdid, 1))
    }

    /**
     * The result of resolve is dropped; getPayload performs the same cast chain and returns it.
     * Any other NodeRef type throws ClassCastException.
     */
    override fun flushRecords(flow : NodeRef) {
        ((flow as NodeHolder).owner as OwnerNode).resolve()
    }

    /**
     * Missing keys take defaults: cache_duration 3600 seconds, upload rate 10.0 per minute,
     * backoff base 1.2, step 60 seconds and 8 custom exception events. "features" is required, and
     * "session", when present, must be an object, or JSONException is thrown.
     */
    @Throws(JSONException::class)
    override fun parseSettings(timeProvider : PlatformBridge, json: JSONObject): CrashSettings {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val maxCustomExceptionEvents =
            if (json.has("session")) {
                val sessionObject2 = json.getJSONObject("session")
                sessionObject2.optInt("max_custom_exception_events", 8)
            } else {
                val sessionObject1 = JSONObject()
                sessionObject1.optInt("max_custom_exception_events", 8)
            }
        val sessionVal = SessionSettings(maxCustomExceptionEvents, 1)
        // getJSONObject throws when "features" is absent; only the individual flags inside it have
        // defaults.
        val featureFlags = json.getJSONObject("features")
        val collectReportsEnabled = featureFlags.optBoolean("collect_reports", true)

        val flags =
            CrashFeatureFlags(
                collectReportsEnabled,
                featureFlags.optBoolean("collect_anrs", false),
                featureFlags.optBoolean("collect_build_ids", false),
            )

        val expiresAt =
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                // Widening before multiplying keeps large durations from overflowing Int. Without
                // expires_at, the default 3600 seconds gives now plus 3,600,000 ms.
                val cacheDurationMs = cacheDuration.toLong() * 1000
                timeProvider.getTime() + cacheDurationMs
            }

        return CrashSettings(
            expiresAt,
            sessionVal,
            flags,
            onDemandRate,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds,
        )
    }

    /**
     * Valid indexes for getCodecInfoAt run from 0 to one less than this count.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun getKey(): ConfigKey {
        return BridgeConfig.KEY
    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getVersion(): Int {
        return 1
    }


    override fun writeEntry(
        store: EntryStore,
        key: Long,
        value: EntryValue,
        allowOverwrite: Boolean,
        updateLru: Boolean,
    ) {
        store.write(key, value, allowOverwrite, updateLru)
    }

    override fun loadFamilyTypeface(
        fontFamily: FontFamilySpec,
        xt: FontWeightSpec,
        xs: Int,
    ): Typeface? {
        val weight = xt.weight / 100
        val suffix = when {
            weight in 0..1 -> "-thin"
            weight in 2..3 -> "-light"
            weight == 4 -> ""
            weight == 5 -> "-medium"
            weight in 6..7 ->
                ""

            weight in 8..10 -> "-black"
            else -> ""
        }
        return Typeface.create(fontFamily.name + suffix, PlatformHelpers.typefaceStyle(xt, xs))
    }

    override fun createFactory(klass: Class<*>?): CreatedInstance {
        return PlainInstance()
    }

    override fun getPayload(flow: NodeRef): Any {
        return ((flow as NodeHolder).owner as OwnerNode).resolve()
    }

    /**
     * entry must be a BridgeConfig, or the cast throws; the work is queued as a ConfigTask in
     * STANDARD mode.
     */
    override fun dispatchTo(entry: Any, dh: DispatchHost) {
        val flow = entry as BridgeConfig
        dh.dispatcher.dispatch(DispatchMode.STANDARD, ConfigTask(flow, dh, null, 3))
    }

    /**
     * Finds blocks that repeat one right after another, as recursion leaves them, and keeps at
     * most 10 copies of each. For example, a two-frame loop repeated 15 times (30 frames) shrinks
     * to 20 frames. When nothing is dropped, the original array is returned.
     */
    override fun collapseRepeatedFrames(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val limit = 10
        // Maps a frame to the index where it last started a kept frame or block, which gives the
        // loop length when it recurs.
        val map = HashMap<StackTraceElement, Int>()

        var repeatedFramesCount = 1

        val result = Array(stackTrace.size) { stackTrace[it] }
        var next = 0

        var i = 0
        while (i < stackTrace.size) {
            val curr = stackTrace[i]
            val currIndex = i
            val nextI = map[curr]

            var added = false

            // A frame seen before at r starts a candidate repeat of length i - r; it counts only
            // if the next i - r frames match those from r.
            if (nextI != null) {
                val r = nextI
                val loopSize = i - r

                // Avoid reading past the limit of the stack trace
                if (i + loopSize <= stackTrace.size) {

                    var blockIsEqual = true
                    for (j in 0..<loopSize) {
                        if (stackTrace[r + j] != stackTrace[i + j]) {
                            blockIsEqual = false
                            break
                        }
                    }

                    if (blockIsEqual) {
                        added = true
                        val newRepeatedFramesCount = (i - nextI)
                        // The first copy is added frame by frame with the count at 1, and 9 more
                        // repeats are copied while the count stays under 10. Later repeats are
                        // skipped, and any non-repeating frame resets the count to 1.
                        if (repeatedFramesCount < limit) {
                            System.arraycopy(
                                stackTrace, i, result, next,
                                newRepeatedFramesCount,
                            )
                            next += newRepeatedFramesCount
                            ++repeatedFramesCount
                        }
                        // Jumps to the last frame of the block so the loop's ++i lands on the
                        // frame after it.
                        i += (newRepeatedFramesCount - 1)
                    }
                }
            }

            if (!added) {
                repeatedFramesCount = 1
                result[next++] = stackTrace[i]
            }
            map.put(curr, currIndex)
            ++i
        }

        // A shorter copy is made only when frames were dropped.
        val finalResult =
            if (next < stackTrace.size) {
                result.copyOfRange(0, next)
            } else {
                stackTrace
            }

        return finalResult
    }


    override fun isEnabled(store: EntryStore): Boolean {
        return true
    }

    override fun buildConfig(builderAction: (ConfigBuilder) -> Unit): BridgeConfig {
        builderAction(ConfigBuilder(1))
        return BridgeConfig()
    }

    override fun sdidReceived(sdid: String) {
        UnityPlayer.currentActivity.runOnUiThread(SdidCallback(sdid, 2))
    }

    override fun secureDecodersExplicit(): Boolean = false
    /**
     * Must accept exactly the MIME types that createDecoder handles.
     */
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return "text/vtt" == mimeType || "text/x-ssa" == mimeType
                || "application/ttml+xml" == mimeType || "application/x-mp4-vtt" == mimeType
                || "application/x-subrip" == mimeType
                || "application/x-quicktime-tx3g" == mimeType
                || "application/cea-608" == mimeType
                || "application/x-mp4-cea-608" == mimeType
                || "application/cea-708" == mimeType || "application/dvbsubs" == mimeType
                || "application/pgs" == mimeType || "text/x-exoplayer-cues" == mimeType
    }

    /**
     * Turns a registration Bundle into an id by returning registration_id, or else the
     * "unregistered" value. Otherwise it reports a failure and returns null. getResult rethrows an
     * IOException the task failed with.
     */
    override fun then(task: Task<Bundle>): String? {
        val response = task.getResult(IOException::class.java)
        if (response != null) {
            val registrationId = response.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered = response.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val error = response.getString("error")
            // An "RST" error is reported as INSTANCE_ID_RESET, any other error string as itself,
            // and a bundle with no error key as SERVICE_NOT_AVAILABLE after a warning.
            if ("RST" != error) {
                if (error != null) {
                    Errors.reportFailure(error)
                } else {
                    val valueOf = response.toString()
                    // 21 is the length of the "Unexpected response: " prefix, and the new
                    // Throwable adds the current stack to the log entry.
                    Log.w("FirebaseInstanceId", ValueHolder.appendPair(StringBuilder(valueOf.length + 21), "Unexpected response: ", valueOf), Throwable())
                    Errors.reportFailure("SERVICE_NOT_AVAILABLE")
                }
            } else {
                Errors.reportFailure("INSTANCE_ID_RESET")
            }
        } else {
            Errors.reportFailure("SERVICE_NOT_AVAILABLE")
        }
        return null
    }

    fun isMarkedText(sequence: CharSequence?): Boolean {
        return sequence is MarkedText
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Reflectively checks FlacLibrary.isAvailable() and returns FlacExtractor's Int constructor
     * only when it answers TRUE. A missing class throws ClassNotFoundException to the caller, and
     * a FlacExtractor that is not a MediaExtractorBase throws ClassCastException.
     */
    override fun loadExtractorConstructor(): Constructor<out MediaExtractorBase>? {
        val extractor = ExtractorDefaults.FLAGS
        Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null).let { result ->
            if (java.lang.Boolean.TRUE == result) {
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(
                    MediaExtractorBase::class.java
                ).getConstructor(Int::class.java)
            }
        }
        return null
    }

    override fun createSessionStore(): Any {
        return SessionStore()
    }

    /**
     * Returns the installation id and the authentication token of this app installation;
     * either is empty when it could not be fetched.
     */
    suspend fun fetchInstallationInfo(installations: FirebaseInstallationsApi): InstallationIdentity {
        // The token is awaited before the id, and getToken(false) does not force a refresh. Each
        // failure is caught on its own, so the id is still fetched when the token fails.
        val authToken: String = try {
            (PlatformHelpers.awaitTask(installations.getToken(false)) as InstallationToken).token
        } catch (ex: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", ex)
            ""
        }

        // A null id becomes "" just like a failed fetch.
        val installationId: String = try {
            (PlatformHelpers.awaitTask(installations.getId()) as String?) ?: ""
        } catch (ex: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", ex)
            ""
        }

        return InstallationIdentity(installationId, authToken)
    }

}
