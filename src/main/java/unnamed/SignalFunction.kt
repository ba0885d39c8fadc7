package unnamed

import android.content.Context
import com.google.common.base.Function
import org.json.JSONObject

/** Turns the collected signals (a map) into the query string sent with an ad request; kept for the cache window. */
class SignalFunction(@JvmField val kind: Int, @JvmField val module: Instantiator, @JvmField val context: Context) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val json = JSONObject((input as Map<*, *>).mapKeys { it.key.toString() })
        json.put("app", context.packageName)
        val signals = json.toString()
        module.cachedSignals.put(module.lastFetchTime, signals)
        return signals
    }
}
