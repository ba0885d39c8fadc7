/*
 * Casts its single argument to the type the chosen branch needs and then converts it, registers
 * plugin hooks, or tests a character, with [kind] fixed at construction picking the branch.
 * Several branches receive a PluginSetup and install handlers on it: they read the plugin's config
 * once and hand those values to newly built handler objects. Other branches convert between
 * NamedKey and plain strings, either alone or as map-entry keys. The rest only check the
 * argument's type, or compare a Char with separator letters. No state is kept between calls, so
 * one instance can be invoked any number of times.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import com.appsflyer.sdk_base.util.AndroidExtensionsKt
import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponsePipeline
import java.net.HttpURLConnection
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Several single-argument functions sharing one class; [kind] selects which body runs.
 */
class MergedFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The host argument is ignored, and this constructor always produces kind 12, the
     * validator-config branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(host: PluginHost) : this(12)

    /**
     * Each branch casts first, so an argument of the wrong type throws ClassCastException before
     * any side effect happens.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 20 only check the argument's type and return Unit; kind 19 does the
            // same for non-null, throwing NullPointerException on null.
            0 -> {
                value as HttpsURLConnection
                Unit
            }
            1 -> {
                value as HttpURLConnection
                Unit
            }
            2 -> AndroidExtensionsKt.a(value as Byte)
            3 -> (value as CharSequence).length
            4 -> BannerJavascriptInterface.g(value as Double)
            5 -> {
                val setup = value as PluginSetup
                setup.on(ClientHooks.prepare, PrepareHandler(3, null))
                setup.on(SharedObjects.afterPrepare, MergedSuspendBlock(2, null, 0))
                Unit
            }
            // Kinds 6 and 7 are mirror images: 6 unwraps a NamedKey key into its name, while 7
            // wraps a String key into a new NamedKey; kinds 8 and 9 do the same for a single
            // value, so "a" becomes NamedKey("a") and back.
            6 -> {
                val entry = value as Map.Entry<*, *>
                val name = (entry.key as NamedKey).name
                KeyedEntry(name, entry.value)
            }
            7 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                KeyedEntry(NamedKey(key), entry.value)
            }
            8 -> (value as NamedKey).name
            9 -> NamedKey(value as String)
            10 -> (value as TextValue).text.length
            11 -> {
                // The cast is to a nullable type, so a null argument yields null, as does any
                // element that is not a CoroutineDispatcher.
                val element = value as CoroutineContext.Element?
                if (element is CoroutineDispatcher) element else null
            }
            12 -> {
                // Turns off expectSuccess and appends a ResponseCheck; validators already in the
                // list stay and run alongside it.
                val config = value as CallValidatorConfig
                config.expectSuccess = false
                config.validators.add(ResponseCheck(2, null))
                Unit
            }
            13 -> {
                val setup = value as PluginSetup
                setup.client.sendPipeline.intercept(HttpSendPipeline.Before, HookHandler(3, null))
                Unit
            }
            14 -> EventDuplicationValidatorDataStoreProvider.Companion.d(value as Map.Entry<*, *>)
            15 -> {
                val error = value as CorruptionException
                // A corrupted store is not fatal: the error is logged as a warning, and empty
                // preferences are returned as the replacement content.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error)
                emptyPreferences()
            }
            16 -> FullScreenWebViewDisplay.c(value as DisplayRequest)
            17 -> {
                val setup = value as PluginSetup
                val config = setup.pluginConfig as CallValidatorConfig
                // toList makes new lists at install time, so validators or handlers added to the
                // config afterwards do not reach the installed hooks.
                val validators = config.validators.toList()
                val handlers = config.exceptionHandlers.toList()
                val expectSuccess = config.expectSuccess
                setup.on(SetupRequest, ExpectSuccessHandler(expectSuccess, null))
                setup.on(Send, HookHandler(validators, null, 2))
                // The same handler snapshot serves both request errors (mode 0) and receive errors
                // (mode 1).
                setup.on(SharedObjects.requestError, CallErrorHandler(handlers, null, 0))
                setup.on(SharedObjects.receiveError, CallErrorHandler(handlers, null, 1))
                Unit
            }
            18 -> {
                val pipelines = value as ClientPipelines
                ClientLogging.logger
                pipelines.requestPipeline.intercept(HttpRequestPipeline.Transform, PhaseInterceptor(3, null, 0))
                val responsePipeline = pipelines.responsePipeline
                val phase = HttpResponsePipeline.Receive
                // Both interceptors sit in the Receive phase, and within one phase Ktor runs them
                // in the order they were added, so PluginInterceptor runs before PhaseInterceptor.
                responsePipeline.intercept(phase, PluginInterceptor(pipelines, null))
                responsePipeline.intercept(phase, PhaseInterceptor(3, null, 1))
                Unit
            }
            19 -> {
                value!!
                Unit
            }
            20 -> {
                value as Subscriber
                Unit
            }
            21 -> {
                val setup = value as PluginSetup
                val config = setup.pluginConfig as PlainTextConfig
                // Charsets with a quality entry form the weighted list; the unweighted list keeps
                // only configured charsets that have no quality, so none appears twice.
                val weighted = MapConversions.toPairs(config.charsetQuality).sortedWith(OrderComparator(12))
                val fallback = config.responseCharsetFallback
                val unweighted = config.charsets
                    .filter { charset -> !config.charsetQuality.containsKey(charset) }
                    .sortedWith(OrderComparator(11))

                // Builds the Accept-Charset value: unweighted charsets first, then weighted ones with ";q=".
                val builder = StringBuilder()
                for (charset in unweighted) {
                    // A comma is written only when something already precedes it, so the header
                    // never starts with one.
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(CharsetNames.nameOf(charset))
                }
                for (pair in weighted) {
                    val charset = pair.first as Charset
                    val quality = (pair.second as Number).toFloat()
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    val qualityValue = quality.toDouble()
                    // check throws IllegalStateException for a quality outside 0.0 to 1.0, so the
                    // header is never built with such a value.
                    check(0.0 <= qualityValue && qualityValue <= 1.0)
                    // Keeps two decimal places: quality 0.5 gives 100*0.5 = 50, and 50/100.0 =
                    // 0.5, so the entry reads "<name>;q=0.5".
                    val rounded = Rounding.round(100 * quality) / 100.0
                    builder.append(CharsetNames.nameOf(charset) + ";q=" + rounded)
                }
                // With no charsets at all, the header carries only the fallback charset's name.
                if (builder.length == 0) {
                    builder.append(CharsetNames.nameOf(fallback))
                }
                val header = builder.toString()
                // The request charset is the first unweighted charset, or else the first weighted
                // one, or else UTF-8 when both lists are empty.
                val requestCharset = unweighted.firstOrNull()
                    ?: (weighted.firstOrNull()?.first as Charset?)
                    ?: Charsets.UTF_8
                setup.onRequest(RequestCharsetHandler(header, requestCharset, null))
                setup.transformResponseBody(ResponseCharsetHandler(fallback, null))
                Unit
            }
            22 -> {
                val setup = value as PluginSetup
                // The cast only checks the config type; the handler receives the whole setup
                // instead.
                setup.pluginConfig as DefaultsConfig
                setup.on(Send, HookHandler(setup, null, 4))
                Unit
            }
            23 -> {
                val setup = value as PluginSetup
                setup.onResponse(HookHandler(setup, null, 5))
                Unit
            }
            24 -> {
                val setup = value as PluginSetup
                // All retry settings are read once here, so reassigning config fields after
                // install does not change the handler's behaviour.
                val config = setup.pluginConfig as RetryConfig
                val shouldRetry = config.shouldRetry
                val shouldRetryOnException = config.shouldRetryOnException
                val delayMillis = config.delayMillis
                val modifyRequest = config.modifyRequest
                val maxRetries = config.maxRetries
                val delay = config.delay
                setup.on(
                    Send,
                    RetryHandler(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, setup, modifyRequest, null)
                )
                Unit
            }
            25 -> {
                val setup = value as PluginSetup
                val config = setup.pluginConfig as TimeoutConfig
                // The three timeouts are read at install time and passed to the Send interceptor
                // in the order request, connect, socket.
                val requestTimeoutMillis = config.requestTimeoutMillis
                val connectTimeoutMillis = config.connectTimeoutMillis
                val socketTimeoutMillis = config.socketTimeoutMillis
                setup.on(
                    Send,
                    PluginInterceptor(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null)
                )
                Unit
            }
            // Kinds 26 to 28 and the fallback branch test a single Char: '-' for 26 and 27, 'T' in
            // either case for 28, and ':' for kind 29 and any other value.
            26 -> (value as Char) == '-'
            27 -> (value as Char) == '-'
            28 -> {
                val character = value as Char
                character == 'T' || character == 't'
            }
            else -> (value as Char) == ':'
        }
    }
}
