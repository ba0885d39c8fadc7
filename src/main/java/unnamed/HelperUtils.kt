/*
 * Collects standalone helpers used across the app: WAV chunk scanning over an ExtractorInput,
 * big-endian integer and fixed-point readers over a ByteBuffer, preference key parsing and batched
 * clearing, and parsing helpers for Instant strings. A family of mutually recursive functions
 * walks a tree of ActivityEntry nodes and asks an ActionPredicate about candidates. The tree
 * walkers sort each child list in place with ItemOrder(14) before walking it. The HelperUtils
 * companion holds shared lookup arrays, object pools and a lock. Most functions are stateless and
 * can be called in any order.
 */
package unnamed

import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Pools
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.ranges.IntRange

/**
 * Abstract holder whose companion carries shared constants, pools and receiver registration, while
 * subclasses supply reflective object creation through createInstance.
 */
abstract class HelperUtils {

    companion object {
        @JvmField
        val resumeToken = ResumeToken("RESUME_TOKEN", 6)

        /**
         * Powers of ten from 10^0 to 10^9.
         */
        @JvmField
        val powersOf10 = intArrayOf(
            1,
            10,
            100,
            1000,
            10000,
            100000,
            1000000,
            10000000,
            100000000,
            1000000000
        )

        @JvmField
        val primaryIndexes = intArrayOf(
            1, 2, 4, 5, 7, 8,
            10, 11, 13, 14
        )

        @JvmField
        val secondaryIndexes = intArrayOf(
            3, 6
        )

        @JvmField
        val tertiaryIndexes = intArrayOf(
            1, 2, 4, 5, 7, 8
        )

        /**
         * Plain object monitor shared by whatever code synchronizes on it; it holds no state of
         * its own.
         */
        @JvmField
        val lock = Any()

        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmField
        val magicBytesA = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val magicBytesB = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        /**
         * SimplePool is not thread-safe, so it should be used from one thread only; it keeps at
         * most 8 released instances.
         */
        @JvmField
        val bufferPool = Pools.SimplePool<Any>(8)

        /**
         * SynchronizedPool guards acquire and release with a lock, so it can be shared across
         * threads; it also caps at 8 instances.
         */
        @JvmField
        val listPool = Pools.SynchronizedPool<Any>(8)

        @JvmField
        val firebaseReservedKeys = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        val firebaseReservedParams = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        @JvmStatic
        fun mapFlow(stream: Flow<Any?>, function: suspend (Any?) -> Any?): Flow<Any?> =
            stream.map(function)

        /**
         * Chooses a branch by platform level (Android 13 and up, 8 through 12, older) and passes
         * context, receiver and filter unchanged to ReceiverCompat in each branch.
         */
        @JvmStatic
        fun registerReceiverCompat(
            context: Context,
            receiver: BroadcastReceiver,
            intentFilter: IntentFilter
        ) {
            when {
                Build.VERSION.SDK_INT >= 33 -> {
                    ReceiverCompat.registerReceiver(context, receiver, intentFilter)
                }

                Build.VERSION.SDK_INT >= 26 -> {
                    ReceiverCompat.registerReceiver(context, receiver, intentFilter)
                }

                else -> {
                    // Not exported here too: before Android 8 it takes only this app's broadcasts
                    // through the app's own not-exported permission.
                    ReceiverCompat.registerReceiver(context, receiver, intentFilter)
                }
            }
        }
    }

    /**
     * Implementations build an instance of objectClass reflectively, and reflection failures
     * surface as the declared checked exceptions.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(objectClass: Class<*>): Any?
}

/**
 * Reads chunk headers one after another until one has expectedId and returns it. Every other chunk
 * is skipped along with its 8-byte header, so on return the input sits just past the matching
 * header. Hitting end of input before a match surfaces as the IOException from the reads.
 */
@Throws(IOException::class)
fun findChunk(
    expectedId: Int,
    extractorInput: ExtractorInput,
    scratch: ParsableByteArray
): ChunkHeader {
    var chunkHeader: ChunkHeader = ChunkHeader.read(extractorInput, scratch)
    while (chunkHeader.id != expectedId) {
        com.google.android.exoplayer2.util.Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + chunkHeader.id)
        // Example: a chunk of size 7 is skipped as 8 + 7 = 15, plus one pad byte, giving 16 bytes.
        var bytesToSkip = 8L + chunkHeader.size
        // Odd-sized chunks are followed by a padding byte
        if ((chunkHeader.size and 1L) != 0L) {
            bytesToSkip++
        }
        // skipFully takes an Int, so any skip above Int.MAX_VALUE cannot be expressed and is
        // rejected instead of being truncated.
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.createForUnsupportedContainerFeature(
                "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id
            )
        }
        extractorInput.skipFully(bytesToSkip.toInt())
        chunkHeader = ChunkHeader.read(extractorInput, scratch)
    }
    return chunkHeader
}

/**
 * Runs connectionAction on the connection and returns its result. On failure it either rethrows
 * the original throwable or wraps a timeout in ConnectTimeoutError.
 */
suspend fun connectWithTimeout(
    httpURLConnection: HttpURLConnection,
    requestConfig: RequestConfig,
    connectionAction: suspend (HttpURLConnection) -> Any?
): Any? {
    try {
        return connectionAction.invoke(httpURLConnection)
    } catch (throwable: Throwable) {
        // If the coroutine was cancelled this throws CancellationException first, so cancellation
        // wins over any mapping of the failure.
        currentCoroutineContext().ensureActive()

        // A timeout is a SocketTimeoutException, or a ConnectException whose message contains
        // "timed out". A null message counts as no match.
        val isTimeoutException = throwable is SocketTimeoutException ||
                (throwable is ConnectException &&
                        (throwable.message?.contains("timed out") == true))

        val finalThrowable = if (isTimeoutException) {
            // The configured connect timeout is looked up only for the error text. If the
            // capabilities map or the TimeoutConfig entry is absent, the message says "unknown".
            val capabilities =
                requestConfig.attributes[RequestConfig.ENGINE_CAPABILITIES] as Map<*, *>?
            val timeoutConfig = capabilities?.get(TimeoutConfig::class.java) as TimeoutConfig?

            ConnectTimeoutError(
                "Connect timeout has expired [url=${requestConfig.url}, connect_timeout=${
                    (timeoutConfig?.connectTimeoutMillis ?: "unknown")
                } ms]", throwable
            )
        } else {
            throwable
        }

        throw finalThrowable
    }
}

/**
 * The result can be up to maxLength + 3 characters long. For example, maxLength 5 and "abcdefgh"
 * give "abcde...", while input of length 5 or less comes back as is.
 */
fun truncate(maxLength: Int, input: String) = if (input.length > maxLength) {
    input.take(maxLength) + "..."
} else {
    input
}

/**
 * Hands item to sink, trying a non-suspending send first and falling back to a blocking one.
 */
fun consumeFlow(sink: SendChannel<Any?>, item: Any?) {
    val result = sink.trySend(item)
    // Anything other than a failed result means the sink took the element without blocking.
    if (!result.isFailure) {
        return
    }
    // The element could not be handed over directly, so send it while blocking
    runBlocking(EmptyCoroutineContext) { sink.send(item) }
}

/**
 * Reads four bytes in the buffer's byte order and returns them as an unsigned value in
 * 0..4294967295. For example, a raw int of -1 becomes -1 + 2^32 = 4294967295.
 */
fun readUInt32(buffer: ByteBuffer): Long {
    val value = buffer.int.toLong()
    return if (value < 0) value + 0x100000000L else value
}

/**
 * Splits input on "/" into a preference file name and a key. "token" maps to the file
 * "<packageName>_preferences" with key "token". "settings/token" maps to file "settings" with key
 * "token". Null, empty input, three or more parts, and empty halves such as "/token" all give
 * null.
 */
fun parsePreferencesKey(
    context: Context,
    input: String?
): PreferenceKey? {
    if (TextUtils.isEmpty(input)) {
        return null
    }

    val rawKey = input.toString()
    val parts = rawKey.split("/")

    val preferenceFileName: String
    val keyName: String

    when (parts.size) {
        1 -> {
            val packageName = context.packageName.toString()
            preferenceFileName = "${packageName}_preferences"
            keyName = parts[0]
        }

        2 -> {
            preferenceFileName = parts[0]
            keyName = parts[1]
        }

        else -> return null
    }

    if (TextUtils.isEmpty(preferenceFileName) || TextUtils.isEmpty(keyName)) {
        return null
    }

    // Keys built here are always marked single-process.
    val isMultiProcess = false
    return PreferenceKey(preferenceFileName, keyName, isMultiProcess)
}

/**
 * Blocks until future completes and ignores interruptions while waiting. An interruption is
 * remembered and the thread's interrupt flag is set again before returning or throwing, so callers
 * still see it.
 */
@Throws(ExecutionException::class)
fun getUninterruptibly(future: Future<*>): Any? {
    var interrupted = false
    while (true) {
        val result: Any?
        try {
            result = future.get()
        } catch (e: InterruptedException) {
            interrupted = true
            // Retries get() after an interrupt instead of giving up, which is what makes the wait
            // uninterruptible.
            continue
        } catch (t: Throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw t
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return result
    }
}

/**
 * Wraps supplier in a memoizer, choosing the serializable kind only when the supplier itself is
 * Serializable. Suppliers that are already either memoizer are returned as is, so they are never
 * wrapped twice.
 */
fun toSerializableSafe(supplier: ValueSupplier): ValueSupplier = when (supplier) {
    is PlainMemoizer -> supplier
    is SerializableMemoizer -> supplier
    is Serializable -> SerializableMemoizer(supplier)
    else -> PlainMemoizer(supplier)
}

/**
 * Checks the first count slots of elements and reports the first null through Preconditions.fail.
 * count must not exceed elements.size.
 */
fun checkNoNullElements(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            val length = index.toString().length
            // The capacity 9 matches the length of "at index ", and length adds room for the index
            // digits.
            Preconditions.fail(StringBuilder(length + 9).append("at index ").append(index).toString())
            break
        }
    }
}

/**
 * Checks that the input starts with one of two accepted container ids followed by the expected
 * form type.
 */
@Throws(IOException::class)
fun isWavHeader(input: ExtractorInput): Boolean {
    val scratch = ParsableByteArray(8)
    val chunkHeader = ChunkHeader.read(input, scratch)
    // RIFF or RF64 container
    if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
        return false
    }

    // Peeks the four bytes after the header into scratch; a peek leaves the input's read position
    // where it was.
    input.peekFully(scratch.data, 0, 4)
    // Resets scratch so readInt reads the bytes that were just peeked and not leftover header
    // bytes.
    scratch.setPosition(0)

    val formType = scratch.readInt()
    // WAVE form type
    if (formType != 1463899717) {
        com.google.android.exoplayer2.util.Log.w("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }

    return true
}

/**
 * Removes every key in keys from its preference file. It opens at most one editor per file, then
 * commits each editor once.
 */
fun clearPreferenceKeys(context: Context, keys: HashSet<String>) {
    val batch = PrefsBatch(context)

    for (keyString in keys) {

        val parsedKey = parsePreferencesKey(context, keyString)
        // Keys that parsePreferencesKey rejects are logged and skipped, so one bad key does not
        // stop the rest.
        if (parsedKey == null) {
            Log.d("UserMessagingPlatform", "clearKeys: unable to process key: $keyString")
            continue
        }

        val filename = parsedKey.fileName

        // Reuses one editor per file name, so several keys in the same file end up in a single
        // commit.
        if (!batch.editors.containsKey(filename)) {
            val prefs = batch.context.getSharedPreferences(filename, 0)
            batch.editors[filename] = prefs.edit()
        }

        batch.editors[filename]?.remove(parsedKey.keyName)
    }

    for (editor in batch.editors.values) {
        // commit writes synchronously on the calling thread; its success result is ignored here.
        editor.commit()
    }
}

/**
 * Reads a big-endian 64-bit unsigned value as two 32-bit halves, high half first.
 */
fun readUInt64(buffer: ByteBuffer): Long {
    val high = readUInt32(buffer) shl 32
    // A high half of 0x80000000 or more shifts into the sign bit, so the value does not fit in a
    // signed Long. The failure is reported and 0 is returned.
    if (high < 0) {
        LogUtil.fail("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
        return 0
    }
    return readUInt32(buffer) + high
}

/**
 * Same chunk walk as findChunk: unknown chunks are skipped with their header and pad byte until
 * targetId is found.
 */
@Throws(IOException::class)
fun skipToChunk(
    targetId: Int,
    inputReader: ExtractorInput,
    headerScratch: ParsableByteArray
): ChunkHeader {
    var chunkHeader: ChunkHeader = ChunkHeader.read(inputReader, headerScratch)
    while (chunkHeader.id != targetId) {
        val unknownChunkId = chunkHeader.id
        com.google.android.exoplayer2.util.Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: $unknownChunkId")

        var bytesToSkip = (8L + chunkHeader.size)
        // Odd-sized chunks are followed by a padding byte
        if ((chunkHeader.size and 1L) != 0L) {
            bytesToSkip++
        }

        if (bytesToSkip > Int.MAX_VALUE) {
            val unskippableId = chunkHeader.id
            // The builder capacity covers the fixed message text plus the digits of the id.
            throw ParserException.createForUnsupportedContainerFeature(
                StringBuilder(unskippableId.toString().length + 40)
                    .append("Chunk is too large (~2GB+) to skip; id: ")
                    .append(unskippableId)
                    .toString()
            )
        }

        inputReader.skipFully(bytesToSkip.toInt())
        chunkHeader = ChunkHeader.read(inputReader, headerScratch)
    }
    return chunkHeader
}

/**
 * Reads a signed big-endian 16.16 fixed-point number. For example, bytes 00 01 80 00 form
 * 0x00018000 = 98304, and 98304 / 65536 = 1.5.
 */
fun readFixed16Float(buffer: ByteBuffer): Double {
    val value = ByteArray(4)
    buffer.get(value)

    // The masks remove the sign extension that Byte.toInt adds, so each byte fills only its own
    // eight bits.
    val integerPart = (value[0].toInt() shl 24 and -0x1000000) or
            (value[1].toInt() shl 16 and 0x00FF0000) or
            (value[2].toInt() shl 8 and 0x0000FF00) or
            (value[3].toInt() and 0x000000FF)

    return integerPart.toDouble() / 65536.0
}

/**
 * Reads a signed big-endian 2.30 fixed-point number. For example, bytes 40 00 00 00 form 2^30 and
 * give 1.0.
 */
fun readFixed30Float(buffer: ByteBuffer): Double {
    val value = ByteArray(4)
    buffer.get(value)

    val integerPart = (value[0].toInt() shl 24 and -0x1000000) or
            (value[1].toInt() shl 16 and 0x00FF0000) or
            (value[2].toInt() shl 8 and 0x0000FF00) or
            (value[3].toInt() and 0x000000FF)

    return integerPart.toDouble() / 1073741824.0 // 2^30
}

/**
 * Puts high in the upper 32 bits and Constants.baseValue in the lower 32. For example, high 1 and
 * base -1 give 0x1FFFFFFFF.
 */
fun toLongWithHighBits(high: Int): Long {
    val base: Int = Constants.baseValue
    // Masking base to 32 bits stops its sign extension from overwriting the high half.
    return high.toLong() shl 32 or (base.toLong() and 0xFFFFFFFFL)
}

/**
 * A nonzero int marker means a value follows and creator reads it. Zero means null, and nothing
 * more is read.
 */
fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
    if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

/**
 * Valid indexes form the half-open range 0 until size, so size 0 rejects every index.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}

/**
 * Throws unless klass names a concrete class that could be instantiated.
 */
fun checkInstantiable(klass: Class<*>) {
    val modifiers = klass.modifiers
    // Interfaces also carry the abstract modifier, so checking for an interface first gives the
    // more specific message.
    if (java.lang.reflect.Modifier.isInterface(modifiers)) {
        throw UnsupportedOperationException("Interface can't be instantiated! Interface name: ${klass.name}")
    } else if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
        throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: ${klass.name}")
    }
}

/**
 * Decides, by the ordinal of entry's state, whether predicate accepts some node under entry. It
 * searches children last to first, or follows the focused child and then its siblings. It recurses
 * together with hasFocusableChildren and searchFocusedSibling.
 */
fun hasFocusableDescendant(entry: ActivityEntry, predicate: ActionPredicate): Boolean {
    when (entry.state.ordinal) {
        0, 2, 3 -> return hasFocusableChildren(entry, predicate)
        // For ordinal 5 the children are tried first, and entry itself is offered to predicate
        // only if none of them match.
        5 -> return hasFocusableChildren(entry, predicate) || predicate.invoke(entry) as Boolean
        1, 4 -> {
            // Continue with the focused child below
        }
        else -> {
            WhenErrors.noBranchMatched()
            return false
        }
    }

    // Ordinals 1 and 4 reach this point, and they require a focused child to continue the search.
    val focusedChild = entry.focusedChild
    if (focusedChild == null) {
        Preconditions.stateError("ActiveParent must have a focusedChild")
        return false
    }

    return when (focusedChild.state.ordinal) {
        // Focused-child ordinals 0 and 2 skip the child's own subtree and search its siblings with
        // direction 2.
        0, 2 -> searchFocusedSibling(entry, focusedChild, 2, predicate)

        1 -> hasFocusableDescendant(focusedChild, predicate) ||
                predicate.invoke(focusedChild) as Boolean

        // For ordinal 4 the focused child's subtree is searched first, and then the siblings with
        // direction 2.
        4 -> hasFocusableDescendant(focusedChild, predicate) ||
                searchFocusedSibling(entry, focusedChild, 2, predicate)

        3, 5 -> {
            Preconditions.stateError("ActiveParent must have a focusedChild")
            false
        }

        else -> {
            WhenErrors.noBranchMatched()
            false
        }
    }
}

/**
 * Composites the scrim over the surface, then content over that result. It returns (brighter +
 * 0.05) / (darker + 0.05), which always falls in 1..21. For example, luminances 1.0 and 0.0 give
 * 1.05 / 0.05 = 21.
 */
fun contrastRatio(
    scrimColor: Long,
    contentColor: Long,
    surfaceColor: Long,
    scrimAlpha: Float
): Float {
    val scrim = ColorMath.compositeOver(Colors.withAlpha(scrimColor, scrimAlpha), surfaceColor)

    val l1 = ColorMath.luminance(ColorMath.compositeOver(contentColor, scrim)) + 0.05f
    val l2 = ColorMath.luminance(scrim) + 0.05f

    return Math.max(l1, l2) / Math.min(l1, l2)
}

/**
 * Makes the same container and form-type check as isWavHeader, but logs a rejected form type as an
 * error instead of a warning.
 */
@Throws(IOException::class)
fun isWavFile(extractorInput: ExtractorInput): Boolean {
    val scratch = ParsableByteArray(8)
    val chunkHeader: ChunkHeader = ChunkHeader.read(extractorInput, scratch)
    if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
        return false
    }
    extractorInput.peekFully(
        scratch.data,
        0, 4
    )
    scratch.setPosition(0)
    val formType = scratch.readInt()
    if (formType != 1463899717) {
        com.google.android.exoplayer2.util.Log.e(
            "WavHeaderReader",
            "Unsupported form type: $formType"
        )
        return false
    }
    return true
}

/**
 * Returns PERMISSION_GRANTED or PERMISSION_DENIED for permission in the current process and user
 * id.
 */
fun checkPermissionGranted(context: Context, permission: String?): Int {
    if (permission != null) {
        // Below API 33 the notification permission is not a runtime grant, so the answer comes
        // from whether the app's notifications are enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
                "android.permission.POST_NOTIFICATIONS",
                permission
            )
        ) {
            return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }
        return context.checkPermission(
            permission,
            Process.myPid(),
            Process.myUid()
        )
    }
    Preconditions.fail("permission must be non-null")
    return 0
}

@OptIn(InternalCoroutinesApi::class)
fun prepareChannelConfig(channel: Flow<Any?>, requestedCapacity: Int): SharingConfig {
    // calculate buffer size
    val defaultCapacity = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
    // Equals max(requestedCapacity, defaultCapacity) - requestedCapacity. With the default of 64,
    // a request of 0 gives 64 and a request of 100 gives 0.
    var capacity = (if (requestedCapacity >= defaultCapacity) requestedCapacity else defaultCapacity) - requestedCapacity
    if (channel is ChannelFlow<*>) {
        val overflowMode = channel.onBufferOverflow
        @Suppress("UNCHECKED_CAST")
        val upstream = channel.dropChannelOperators() as Flow<Any?>?
        if (upstream != null) {
            val channelCapacity = channel.capacity
            // -3, -2 and 0 are special capacity values that are derived from the request
            if (channelCapacity != -3 && channelCapacity != -2 && channelCapacity != 0) {
                // An explicit capacity on the channel flow replaces the computed one.
                capacity = channelCapacity
            } else if (overflowMode == BufferOverflow.SUSPEND) {
                if (channelCapacity == 0) {
                    capacity = 0
                }
            } else if (requestedCapacity == 0) {
                capacity = 1
            } else {
                capacity = 0
            }
            return SharingConfig(upstream, capacity, overflowMode, channel.context)
        }
    }
    // Flows that are not channel flows, or whose operators cannot be dropped, keep the computed
    // capacity with SUSPEND overflow and no extra context.
    return SharingConfig(channel, capacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

/**
 * Returns true only if every file under file, or file itself when it is a plain file, was deleted.
 */
fun deleteRecursively(file: File): Boolean {
    if (file.isDirectory) {
        // A directory that cannot be listed counts as a failure.
        val files = file.listFiles() ?: return false
        var success = true
        for (child in files) {
            // The recursive call comes first, so one failure does not short-circuit deletion of
            // the remaining children.
            success = deleteRecursively(child) && success
        }
        // Only the files inside are deleted; the directories themselves are kept
        return success
    }
    return file.delete()
}

/**
 * DataStore.edit runs function on a mutable copy and writes it atomically. It returns the stored
 * Preferences, and nothing is written if function throws.
 */
suspend fun executeInScope(
    scope: DataStore<Preferences>,
    function: suspend (MutablePreferences) -> Unit
): Preferences = scope.edit(function)

/**
 * Adds a leading '0' to padBuilder for values below 10 and the value itself to valueBuilder.
 * Passing the same builder twice turns 7 into "07".
 */
fun appendPadded2(padBuilder: StringBuilder, valueBuilder: StringBuilder, value: Int) {
    if (value < 10) {
        padBuilder.append('0')
    }
    valueBuilder.append(value)
}

/**
 * Mirror of hasFocusableDescendant: it walks the sorted children first to first-to-last and uses
 * direction 1 for sibling searches.
 */
fun hasFocusableBackward(entry: ActivityEntry, predicate: ActionPredicate): Boolean {
    val focusConfig = entry.children
    when (entry.state.ordinal) {
        0, 2, 3 -> {
            focusConfig.sortWith(ItemOrder(14))
            val count = focusConfig.size
            if (count > 0) {
                val items = focusConfig.content
                var i = 0
                do {
                    val child = items[i] as ActivityEntry
                    // Only children that FocusUtils reports as focusable are searched further.
                    if (FocusUtils.isFocusable(child) && hasFocusableBackward(child, predicate)) {
                        return true
                    }
                } while (++i < count)
            }
            return false
        }

        1, 4 -> {
            val focusedChild = entry.focusedChild
            if (focusedChild != null) {
                return hasFocusableBackward(focusedChild, predicate) ||
                        searchFocusedSibling(entry, focusedChild, 1, predicate)
            }
            Preconditions.stateError("ActiveParent must have a focusedChild")
            return false
        }

        // Ordinal 5 is treated as a leaf here: entry itself goes to predicate, and its children
        // are not searched.
        5 -> return predicate.invoke(entry) as Boolean

        else -> {
            WhenErrors.noBranchMatched()
            return false
        }
    }
}

/**
 * True when any of the reader's three pending slots holds a value.
 */
fun hasAnyPayload(reader: JsonStreamReader): Boolean =
    reader.pendingValue != null || reader.pendingName != null || reader.pendingToken != null

/**
 * Searches window for value in the half-open range startIndex until endIndex and returns the index
 * relative to the window, or -1 when not found. The bounds require 0 <= startIndex < size and
 * startIndex <= endIndex <= size, so an empty window fails the start check.
 */
fun indexOfByte(window: ByteWindow, value: Byte, startIndex: Int, endIndex: Int): Int {
    if (startIndex >= 0 && startIndex < window.size()) {
        if (startIndex <= endIndex && endIndex <= window.size()) {
            val offset = window.offset
            val memory = window.data
            for (i in startIndex until endIndex) {
                // offset maps the window-relative index onto the backing array.
                if (memory[offset + i] == value) {
                    return i
                }
            }
            return -1
        }
        LogUtil.failIndex(endIndex.toString())
    } else {
        LogUtil.failIndex(startIndex.toString())
    }
    return 0
}

/**
 * Returns null when the character at position satisfies predicate, or a ParseFailure naming
 * expected otherwise. position must lie inside input.
 */
fun expectChar(
    input: String,
    position: Int,
    expected: String,
    predicate: Function1<Char, Boolean>
): ParseFailure? {
    val charAt = input[position]
    return if (predicate.invoke(charAt)) null else parseError(
        input, "Expected $expected, but got '$charAt' at position $position"
    )
}

/**
 * Appends the input, cut to 64 characters plus "..." by truncate, to message and wraps the result
 * with the full input in a ParseFailure.
 */
fun parseError(input: String, message: String): ParseFailure =
    ParseFailure(
        6,
        StringBuilder(message).append(" when parsing an Instant from \"").append(truncate(64, input))
            .append('"').toString(),
        input
    )

/**
 * Reads two characters as a decimal number. For example, "2024" at index 2 gives 2 * 10 + 4 = 24.
 * Characters are not checked to be digits, and index + 1 must be inside input.
 */
fun parseTwoDigits(index: Int, input: String): Int =
    (input.get(index) - '0') * 10 +
            (input.get(index + 1) - '0')

/**
 * Sorts entry's children in place, then tries them last to first. Each focusable child is searched
 * through hasFocusableDescendant, and the first match ends the walk.
 */
fun hasFocusableChildren(entry: ActivityEntry, predicate: ActionPredicate): Boolean {
    entry.children.sortWith(ItemOrder(14))
    val children = entry.children
    val count = children.size
    if (count > 0) {
        var i = count - 1
        val items = children.content
        do {
            val child = items[i] as ActivityEntry
            if (FocusUtils.isFocusable(child) && hasFocusableDescendant(child, predicate)) {
                return true
            }
        } while (--i >= 0)
    }
    return false
}

/**
 * Searches the siblings of focusedChild in parent's sorted child list. Direction 1 looks at later
 * siblings through hasFocusableBackward. Direction 2 looks at earlier siblings through
 * hasFocusableDescendant. Any other direction is reported as an error.
 */
fun searchFocusedSibling(
    parent: ActivityEntry,
    focusedChild: ActivityEntry,
    direction: Int,
    predicate: ActionPredicate
): Boolean {
    val activeParent = parent.state
    val focusConfig = parent.children
    // Only ActiveParent and DeactivatedParent parents have a focused child to search around.
    if (activeParent != ActivityState.ActiveParent && activeParent != ActivityState.DeactivatedParent) {
        Preconditions.stateError("This function should only be used within a parent that has focus.")
        return false
    }
    focusConfig.sortWith(ItemOrder(14))
    if (direction != 1) {
        if (direction != 2) {
            Preconditions.stateError("This function should only be used for 1-D focus search")
            return false
        }
        // Walk backwards; siblings before the focused child are searched
        var index = IntRange(0, focusConfig.size - 1).last
        if (index >= 0) {
            var passedFocused = false
            while (true) {
                // Entries are checked only after the focused child has been passed, so the focused
                // child itself and everything on its far side are skipped.
                if (passedFocused) {
                    val child = focusConfig.content[index] as ActivityEntry
                    if (FocusUtils.isFocusable(child) && hasFocusableDescendant(child, predicate)) {
                        return true
                    }
                }
                if (focusConfig.content[index] == focusedChild) {
                    passedFocused = true
                }
                if (index == 0) {
                    break
                }
                index--
            }
        }
    } else {
        // Walk forwards; siblings after the focused child are searched
        val last = IntRange(0, focusConfig.size - 1).last
        if (last >= 0) {
            var passedFocused = false
            var index = 0
            while (true) {
                if (passedFocused) {
                    val child = focusConfig.content[index] as ActivityEntry
                    if (FocusUtils.isFocusable(child) && hasFocusableBackward(child, predicate)) {
                        return true
                    }
                }
                if (focusConfig.content[index] == focusedChild) {
                    passedFocused = true
                }
                if (index == last) {
                    break
                }
                index++
            }
        }
    }
    // After a failed backward search, an active parent that has coordinates is itself offered to
    // predicate as the last candidate.
    if (direction == 1 || parent.state == ActivityState.DeactivatedParent || parent.coordinates == null) {
        return false
    }
    return predicate.invoke(parent) as Boolean
}

fun setForegroundColorSpan(
    string: SpannableString,
    color: Long,
    start: Int,
    end: Int
) {
    // A color equal to Colors.unspecified adds no span.
    if (color != Colors.unspecified) {
        string.setSpan(
            ForegroundColorSpan(ColorMath.toArgb(color)),
            start,
            end,
            33
        )
    }
}

/**
 * Adds an absolute or relative size span for the unit types it recognizes. Any other unit type
 * adds nothing.
 */
fun setFontSizeSpan(string: SpannableString, fontSize: Long, density: DensityScope, start: Int, end: Int) {
    val type = TextUnitUtil.unitType(fontSize)
    if (TextUnitTypes.equalsType(type, 4294967296L)) {
        // The size is converted to pixels through density and rounded, and it is passed with dip
        // false so the span treats it as pixels.
        val absoluteSizeSpan = AbsoluteSizeSpan(Math.round(density.toPx__R2X_6o(fontSize)), false)
        string.setSpan(absoluteSizeSpan, start, end, 33)
        return
    }
    if (TextUnitTypes.equalsType(type, 8589934592L)) {
        // The relative span scales the surrounding text by the raw numeric value of fontSize.
        val relativeSizeSpan = RelativeSizeSpan(TextUnitUtil.value(fontSize))
        string.setSpan(relativeSizeSpan, start, end, 33)
    }
}

/**
 * Uses the same span flags as the color and size helpers above.
 */
fun setSpanSafe(spannable: Spannable, span: Any, start: Int, end: Int) {
    spannable.setSpan(span, start, end, 33)
}
