// Stand-in for the ad SDK's media metadata store (io.bidmachine.util.cache): keeps each cached
// file's metadata as JSON in a file beside it, cached by file name. Reading and writing are the
// SDK's own tasks (unnamed.MultiTaskCoroutine 17 and 18), run as the SDK runs them; it logs through
// the SDK's debug logger.
package io.bidmachine.util.cache

import io.bidmachine.rendering.utils.DebugLogger
import io.bidmachine.util.log.Logger2
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.MultiTaskCoroutine

class MediaFileMetadataManager {
    val logger: Logger2 = DebugLogger()

    val lock = Any()
    val entries = ConcurrentHashMap<String, MediaFileMetadata>()

    /** Null when the file is missing. */
    fun getMetadata(file: File): MediaFileMetadata? = run(MultiTaskCoroutine(file, this, null, 17)) as MediaFileMetadata?

    fun saveMetadata(metadata: MediaFileMetadata) {
        entries[metadata.file.name] = metadata
        run(MultiTaskCoroutine(this, metadata, null, 18))
    }

    private fun run(task: MultiTaskCoroutine): Any? = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(null, it) }
    }

    companion object {
        fun metaFile(file: File) = File(file.path + ".meta")

        fun toJson(manager: MediaFileMetadataManager, metadata: MediaFileMetadata): JSONObject = JSONObject()
            .put("file", metadata.file.path)
            .put("url", metadata.url)
            .put("size", metadata.size)
            .put("viewCount", metadata.viewCount)
            .put("duration", metadata.duration.inWholeMilliseconds)
            .put("watchedDuration", metadata.watchedDuration.inWholeMilliseconds)
            .put("creationDate", metadata.creationDate.time)
            .put("lastViewDate", metadata.lastViewDate.time)

        fun fromJson(json: JSONObject) = MediaFileMetadata(
            File(json.getString("file")),
            json.getString("url"),
            json.getLong("size"),
            json.getLong("viewCount"),
            json.getLong("duration").milliseconds,
            json.getLong("watchedDuration").milliseconds,
            Date(json.getLong("creationDate")),
            Date(json.getLong("lastViewDate")),
        )
    }
}
