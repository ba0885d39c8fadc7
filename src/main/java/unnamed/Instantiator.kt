package unnamed

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.lang.ref.WeakReference

/**
 * The signal module of an ad request: where the signals come from, how long to wait for them (a
 * shorter wait inside the cache window, with the cached signals as fallback), the touch forwarder
 * and the reporter of failures and timing spans. Settings come from the config's values.
 */
class Instantiator(config: ComponentConfig, @JvmField val context: Context, callback: ComponentCallback?) {
    @JvmField
    val tracker: ComponentCallback = callback ?: ComponentCallback {}

    @JvmField
    val reporter = Reporter()

    @JvmField
    val touchForwarder = Forwarder(reporter)

    @JvmField
    val signalSource = SignalSource()

    @JvmField
    val cachedSignals = CachedSignals()

    @JvmField
    val fallbackProvider: Provider = Provider { cachedSignals }

    @JvmField
    var lastFetchTime = (config.values["last_fetch_time"] as Number?)?.toLong() ?: 0L

    @JvmField
    val cacheEnabled = config.values["cache_enabled"] as Boolean? ?: false

    @JvmField
    val cacheWindowMillis = (config.values["cache_window_ms"] as Number?)?.toLong() ?: 0L

    @JvmField
    val timeoutMillis = (config.values["timeout_ms"] as Number?)?.toLong() ?: 2000L

    @JvmField
    val cachedTimeoutMillis = (config.values["cached_timeout_ms"] as Number?)?.toLong() ?: 200L

    /** Where the signals come from: set once the signal collection started. */
    class SignalSource {
        @JvmField
        var readyFuture: ListenableFuture<*>? = null
    }

    class Forwarder(@JvmField val reporter: Reporter) {
        @JvmField
        var handlerRef = WeakReference<TouchHandler?>(null)
    }

    /** Records failure codes and the spans of timed operations. */
    class Reporter {
        @JvmField
        val reported: MutableList<Int> = ArrayList()

        @JvmField
        val spans: MutableList<Span> = ArrayList()

        @Synchronized
        fun report(code: Int) {
            reported.add(code)
        }

        @Synchronized
        fun startSpan(operation: Int): Span = Span(operation).also { spans.add(it) }
    }

    class Span(@JvmField val operation: Int) {
        @JvmField
        var startMillis = -1L

        @JvmField
        var endMillis = -1L

        @JvmField
        var error: Throwable? = null

        fun start() {
            startMillis = System.currentTimeMillis()
        }

        fun recordError(error: Throwable) {
            this.error = error
        }

        fun finish() {
            endMillis = System.currentTimeMillis()
        }
    }
}
