package io.bidmachine.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the link with the app that handles it; a link without a scheme is invalid. */
fun launchIntent(context: Context, url: String): ProcessingResult {
    val uri = Uri.parse(url)
    if (uri.scheme.isNullOrEmpty()) {
        return ProcessingResult.INVALID_URI
    }
    return try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        ProcessingResult.SUCCESS
    } catch (e: ActivityNotFoundException) {
        ProcessingResult.FAILURE
    }
}
