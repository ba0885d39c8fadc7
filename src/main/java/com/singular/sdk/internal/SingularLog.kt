package com.singular.sdk.internal

import android.util.Log

/** Log of the SDK's internal errors, under one tag. */
internal class SingularLog(private val tag: String) {

    fun error(message: String, t: Throwable) {
        Log.e(tag, message, t)
    }
}

internal val logger = SingularLog("Singular")
