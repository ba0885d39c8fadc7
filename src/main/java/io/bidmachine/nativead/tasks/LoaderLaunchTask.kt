package io.bidmachine.nativead.tasks

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.MultiTaskCoroutine

/** The job that a VastAdLoader launches: loads the VAST media and tells the loader's callback
 * (a success through task 9 of MultiTaskCoroutine). */
internal class LoaderLaunchTask(
    private val loader: VastAdLoader,
    private val input: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.fetchVastUrl().fold(
            onSuccess = { pair ->
                suspendCoroutineUninterceptedOrReturn<Any?> { MultiTaskCoroutine(loader, pair.first, pair.second, null, 9).invoke(scope, it) }
            },
            onFailure = { loader.callback?.onVastLoadFailed(it) },
        )
    }
}
