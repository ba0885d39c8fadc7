package io.bidmachine.nativead.tasks

import android.net.Uri
import io.bidmachine.iab.vast.VastRequest

/** Hears how a VAST load went: the downloaded media with its request, or the failure. */
interface VastLoaderCallback {
    fun onVastLoaded(mediaUri: Uri, request: VastRequest)

    fun onVastLoadFailed(error: Throwable)
}
