// Stand-in for the ad SDK's media file cache (io.bidmachine.util.cache): downloads an ad's media
// into a folder.
package io.bidmachine.util.cache

import android.net.Uri
import java.io.File
import java.net.URL
import java.util.Date

class MediaFileCacheManager(val folder: File) {
    val metadataManager = MediaFileMetadataManager()

    /** The local files of the media, fetched when not cached yet; fails on the first that can't be had. */
    fun cacheMedia(mediaUris: List<Uri>): Result<List<Uri>> = runCatching {
        folder.mkdirs()
        mediaUris.map { uri ->
            val file = File(folder, uri.lastPathSegment ?: uri.hashCode().toString())
            if (!file.exists()) {
                URL(uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                metadataManager.saveMetadata(MediaFileMetadata(file, 0, Date()))
            }
            Uri.fromFile(file)
        }
    }
}
