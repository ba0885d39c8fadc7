package io.bidmachine.nativead.tasks

import kotlinx.coroutines.CoroutineScope

/** The job that a VastAdLoader launches: loads the VAST media and tells the loader's callback. */
internal class LoaderLaunchTask(
    private val loader: VastAdLoader,
    private val input: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.fetchVastUrl().fold(
            onSuccess = { loader.callback?.onVastLoaded(it.first, it.second) },
            onFailure = { loader.callback?.onVastLoadFailed(it) },
        )
    }
}
