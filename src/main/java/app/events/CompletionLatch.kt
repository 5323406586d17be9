package app.events

import java.util.concurrent.CountDownLatch

/** A one-shot gate: await blocks until open has been called once. */
class CompletionLatch {
    private val latch = CountDownLatch(1)

    fun open() = latch.countDown()

    fun await() = latch.await()
}
