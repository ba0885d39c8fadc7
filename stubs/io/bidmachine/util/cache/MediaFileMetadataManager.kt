// Stand-in for the ad SDK's media metadata store (io.bidmachine.util.cache): keeps a file's view
// count and last view date in a file beside it.
package io.bidmachine.util.cache

import android.util.Log
import io.bidmachine.util.log.Logger2
import java.io.File
import java.util.Date

class MediaFileMetadataManager {
    val logger: Logger2 = object : Logger2 {
        override fun debug(tag: Any?, msg: Function0<*>) {
            Log.d(tag.toString(), msg().toString())
        }

        override fun info(tag: Any?, msg: Function0<*>) {
            Log.i(tag.toString(), msg().toString())
        }

        override fun error(tag: Any?, msg: Function0<*>) {
            Log.e(tag.toString(), msg().toString())
        }
    }

    private fun metaFile(file: File) = File(file.path + ".meta")

    /** Null when the file has no metadata. */
    fun getMetadata(file: File): MediaFileMetadata? {
        val meta = metaFile(file)
        if (!meta.exists()) {
            return null
        }
        val (count, time) = meta.readText().split(",")
        return MediaFileMetadata(file, count.toInt(), Date(time.toLong()))
    }

    fun saveMetadata(metadata: MediaFileMetadata) {
        metaFile(metadata.file).writeText("${metadata.viewCount},${metadata.lastViewDate.time}")
    }
}
