package unnamed

/** The signals of earlier fetches, by fetch time. */
class CachedSignals {
    private val byFetchTime = HashMap<Long, String>()

    @Synchronized
    fun put(fetchTime: Long, signals: String) {
        byFetchTime[fetchTime] = signals
    }

    /** The signals of that fetch, or "" when none were kept. */
    @Synchronized
    fun lookup(fetchTime: Long): String = byFetchTime[fetchTime] ?: ""
}
