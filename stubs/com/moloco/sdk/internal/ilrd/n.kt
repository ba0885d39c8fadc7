// Stand-in for a Moloco SDK revenue-data domain (one mediation network): its name, its state, its
// subscribing, and its flow of (network, revenue) impressions.
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class n(private val name: String, initial: t, private val impressions: Flow<Pair<String, Double>>) {
    val state = MutableStateFlow(initial)

    fun a(): String = name

    /** Subscribing fails unless the network is ready. */
    fun b(): Result<Unit> =
        if (state.value is s) Result.success(Unit) else Result.failure(IllegalStateException("$name not ready"))

    fun c(): Flow<Pair<String, Double>> = impressions
}
