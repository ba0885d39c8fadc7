/*
 * Fetches a URL over HTTP into a fixed folder under the app cache and returns the saved file's Uri
 * as a Result. withContext moves the blocking work onto the IO dispatcher, and runCatching turns
 * any thrown error, including a non-2xx status, into a failed Result.
 */
package io.bidmachine.nativead.tasks

import android.net.Uri
import io.bidmachine.media3.exoplayer.dash.h
import io.bidmachine.rendering.AdRenderer
import io.bidmachine.util.DispatcherProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.withContext

/**
 * Downloads a media file into the renderer's cache on the IO dispatcher. The config, read through
 * the converter, is the timeout in milliseconds when it is a number.
 */
internal class MediaFileDownloader(
    private val config: Any,
    private val adRenderer: AdRenderer,
    private val converter: h,
    private val url: String,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun download(): Result<Uri?> = withContext(dispatcherProvider.ioDispatcher()) {
        runCatching {
            // When the conversion gives null, 10000 ms is used for both connect and read timeouts.
            val timeout = converter.K(config) ?: 10000
            val folder = File(adRenderer.context.cacheDir, "bm_media").apply { mkdirs() }
            // An empty, "." or ".." name would point at the folder itself or its parent, so the
            // URL's hash text names the file instead, as for a URL ending in "/".
            val name = File(Uri.parse(url).lastPathSegment ?: "").name
                .takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: url.hashCode().toString()
            val file = File(folder, name)
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            try {
                // Integer division maps every status from 200 to 299 to 2, e.g. 204/100 = 2, while
                // 404/100 = 4 throws.
                if (connection.responseCode / 100 != 2) {
                    throw IllegalStateException("Media download failed: HTTP ${connection.responseCode}")
                }
                // A file of the same name is overwritten, and both streams close even when copying
                // fails.
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            Uri.fromFile(file)
        }
    }
}
