package io.bidmachine.nativead.tasks

import java.util.concurrent.CountDownLatch

/** Releases the latch when the job it watches completes, however it ends. */
internal class LatchCompletionHandler(private val latch: CountDownLatch, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        latch.countDown()
    }
}
