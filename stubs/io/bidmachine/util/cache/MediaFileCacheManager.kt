// Stand-in for the ad SDK's media file cache (io.bidmachine.util.cache): downloads an ad's media
// into a folder, answers a file cached before from the cache (its metadata read by the SDK's media
// job 5), and from its creation cleans the folder of week-old files every hour (job 7) on an IO
// scope of its own.
package io.bidmachine.util.cache

import android.net.Uri
import io.bidmachine.nativead.tasks.NativeAdAsyncTask
import io.bidmachine.util.CoroutineScopes
import io.bidmachine.util.MessageSupplier
import io.bidmachine.util.file.FileCleanupScheduler
import java.io.File
import java.net.URL
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MediaFileCacheManager(val folder: File) {
    val metadataManager = MediaFileMetadataManager()

    init {
        val scope = MessageSupplier(CoroutineScopes.instance, 5).invoke() as CoroutineScope
        scope.launch { NativeAdAsyncTask(null, FileCleanupScheduler(folder, 7 * 24 * 3600_000L, 3600_000L), 7).invoke(this) }
    }

    /** The local files of the media, fetched when not cached yet; fails on the first that can't be had. */
    fun cacheMedia(mediaUris: List<Uri>): Result<List<Uri>> = runCatching {
        folder.mkdirs()
        mediaUris.map { uri ->
            val file = File(folder, uri.lastPathSegment ?: uri.hashCode().toString())
            if (!file.exists()) {
                URL(uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                metadataManager.saveMetadata(MediaFileMetadata(file, 0, Date()))
            } else {
                val metadata = runBlocking { NativeAdAsyncTask(this@MediaFileCacheManager, file, 5).invoke(this) }
                metadataManager.logger.debug("MediaFileCacheManager", MessageSupplier(Pair(file.name, metadata), 2))
            }
            Uri.fromFile(file)
        }
    }
}
