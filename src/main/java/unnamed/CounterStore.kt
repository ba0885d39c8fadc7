package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Numbers the values that go out, one after another from 1, and hands the events of each to [events]. */
class CounterStore(@JvmField val events: Events) {
    private val last = AtomicInteger()

    fun interface Events {
        fun publish(event: ValueEvent)
    }

    /** The numbers still to come; each next() takes one. */
    fun counter(): Iterator<Int> = object : Iterator<Int> {
        override fun hasNext() = true
        override fun next() = last.incrementAndGet()
    }
}
