package unnamed

/**
 * The core of a data store: its data kept as bytes, read through [decode] and written through
 * [encode], with a version that each write raises.
 */
class DataStoreEngine(
    private val decode: (ByteArray) -> Any?,
    private val encode: (Any?) -> ByteArray,
) {
    var bytes: ByteArray? = null
    private var cached: StoredData? = null
    private val tracker = VersionTracker()

    fun versionTracker(): VersionTracker = tracker

    /** The stored data; a StoreReadException when the bytes are not data. */
    suspend fun readDataFromStore(): Any? {
        val stored = bytes ?: return null
        try {
            return decode(stored)
        } catch (e: RuntimeException) {
            throw StoreReadException("Unable to read the stored data", e)
        }
    }

    /** Stores value and answers the new version; with updateCache the value becomes current. */
    suspend fun writeData(value: Any?, updateCache: Boolean): Int {
        bytes = encode(value)
        val version = tracker.increment()
        if (updateCache) {
            cached = StoredData(value, version)
        } else {
            cached = null
        }
        return version
    }

    companion object {
        /** The current data: the cached one, else read from the store. */
        @JvmStatic
        suspend fun loadData(engine: DataStoreEngine, requireLock: Boolean): StoredData =
            engine.cached ?: StoredData(engine.readDataFromStore(), engine.tracker.currentVersion()).also { engine.cached = it }
    }
}

/** Counts the writes of a data store. */
class VersionTracker {
    private var version = 0

    fun currentVersion(): Int = version

    fun increment(): Int = ++version
}

/** Runs a block in another coroutine context. */
object CoroutineContexts {
    suspend fun <T> runWithin(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

/** Runs a data store's transform on the data it read. */
class TransformBlock(
    private val function: kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
    private val data: StoredData,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> function.invoke(data.value, cont) }
}

/** Works out the mean background colour of an area of a bitmap, off the caller's context. */
class IndexedSuspendBlock(
    private val meanBackground: io.bidmachine.rendering.internal.meanbackground.u,
    private val rect: android.graphics.Rect,
    private val context: kotlin.coroutines.CoroutineContext,
    private val bitmap: android.graphics.Bitmap,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont ->
            MultiTaskCoroutine(meanBackground, bitmap, rect, null, 14).invoke(scope, cont)
        }
}
