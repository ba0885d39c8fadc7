/*
 * Suspend helpers that do store reads, guarded transforms and one background computation. The read
 * helper fills caller-supplied holders. The transform helper compares a saved hash to catch
 * mutation before it writes, and both context switches go through CoroutineContexts.runWithin.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import io.bidmachine.rendering.internal.meanbackground.u
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

internal suspend fun switchingFirst(dataRef: ObjectHolder, store: DataStoreEngine, versionRef: IntHolder) {
    try {
        dataRef.value = store.readDataFromStore()
        versionRef.value = store.versionTracker().currentVersion()
    } catch (exception: StoreReadException) {
        // Reading failed: write the current data back and take the resulting version
        versionRef.value = store.writeData(dataRef.value, true)
    }
}

internal suspend fun switchingSecond(store: DataStoreEngine, context: CoroutineContext, function: Function2<Any?, Continuation<Any?>, Any?>): Any? {
    val data = DataStoreEngine.loadData(store, true) as StoredData
    val result = CoroutineContexts.runWithin(context, TransformBlock(function, data, null))
    val value = data.value
    // A hash different from the one saved at load means the stored object was changed in place,
    // which ends in the error below.
    if ((value?.hashCode() ?: 0) == data.valueHashCode) {
        // An equal result skips the write entirely.
        if (data.value != result) {
            store.writeData(result, true)
        }

        return result
    }

    error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
}

internal suspend fun switchingThird(context: CoroutineContext, meanBackground: u, rect: Rect, bitmap: Bitmap): Any? {
    return CoroutineContexts.runWithin(context, IndexedSuspendBlock(meanBackground, rect, context, bitmap, null, 9))
}
