// Stand-in for the ad SDK's media file metadata (io.bidmachine.util.cache): the cached file, its
// source url, size, how often it was viewed, its media and playback durations, when it was cached
// and when last viewed.
package io.bidmachine.util.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration

data class MediaFileMetadata(
    val file: File,
    val url: String,
    val size: Long,
    val viewCount: Long,
    val duration: Duration,
    val watchedDuration: Duration,
    val creationDate: Date,
    val lastViewDate: Date,
) {
    constructor(file: File, viewCount: Int, lastViewDate: Date) :
        this(file, "", file.length(), viewCount.toLong(), Duration.ZERO, Duration.ZERO, Date(file.lastModified()), lastViewDate)
}
