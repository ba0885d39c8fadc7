/*
 * Loads a VAST ad and its media file on a coroutine scope of its own, while a blocking run waits
 * for the load to finish. fetchVastUrl runs job 0 of NativeAdAsyncTask on the IO dispatcher, and
 * that job reads the context, url, config, renderer and dispatchers from this loader.
 */
package io.bidmachine.nativead.tasks

import android.content.Context
import android.net.Uri
import io.bidmachine.iab.vast.VastRequest
import io.bidmachine.rendering.AdRenderer
import io.bidmachine.util.DispatcherProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VastAdLoader(
    context: Context,
    val config: Any,
    val adRenderer: AdRenderer,
    val callback: VastLoaderCallback?,
    val vastUrl: String?,
) : Runnable {

    val dispatcherProvider: DispatcherProvider = DispatcherProvider.INSTANCE
    /**
     * SupervisorJob keeps a failed child from cancelling the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.defaultDispatcher())
    val contextRef = WeakReference(context)

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchVastUrl(): Result<Pair<Uri, VastRequest>> =
        withContext(
            dispatcherProvider.ioDispatcher(),
            NativeAdAsyncTask(this@VastAdLoader, 0)
        ) as Result<Pair<Uri, VastRequest>>

    // Blocks the calling thread until the launched load finishes.
    override fun run() {
        // The latch goes to the completion handler of the launched job, and run blocks in await
        // until the latch is released; an interrupt sets the thread's interrupt flag again, and
        // any other error from await is swallowed.
        CountDownLatch(1).apply {
            scope.launch(
                block = LoaderLaunchTask(this@VastAdLoader, null, 1),
            ).invokeOnCompletion(
                LatchCompletionHandler(this, 1)
            )
        }.let {
            try {
                it.await()
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
            } catch (_: Throwable) {
            }
        }
    }
}
