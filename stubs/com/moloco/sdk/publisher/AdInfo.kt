// Stand-in for the Moloco SDK's public ad info and its factory.
package com.moloco.sdk.publisher

data class AdInfo(val adUnitId: String, val adMarkup: String?, val revenue: Float?)

fun createAdInfo(adUnitId: String, adMarkup: String?, revenue: Float?): AdInfo = AdInfo(adUnitId, adMarkup, revenue)
