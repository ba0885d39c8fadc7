// Stand-in for the ad SDK's media file metadata (io.bidmachine.util.cache): how often a cached file
// was viewed and when last.
package io.bidmachine.util.cache

import java.io.File
import java.util.Date

data class MediaFileMetadata(val file: File, val viewCount: Int, val lastViewDate: Date)
