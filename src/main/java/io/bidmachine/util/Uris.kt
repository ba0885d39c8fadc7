package io.bidmachine.util

import android.net.Uri

/** The text as a Uri. */
fun String.toUri(): Uri = Uri.parse(this)
