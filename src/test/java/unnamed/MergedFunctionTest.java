/*
 * Tests MergedFunction, whose integer argument picks a behavior. The client helper wraps one kind
 * as a Ktor client plugin over a mock engine, so kinds 17, 21, 22, 24 and 25 are checked through
 * real requests answered by each test's engine lambda. Kinds 6, 7, 15, 28 and 29 are invoked
 * directly on values. Requests run blocking through runBlocking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.mock.MockEngine;
import io.ktor.client.engine.mock.MockEngineConfig;
import io.ktor.client.engine.mock.MockRequestHandleScope;
import io.ktor.client.engine.mock.MockUtilsKt;
import io.ktor.client.plugins.ClientRequestException;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.request.HttpRequestData;
import io.ktor.client.request.HttpResponseData;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.reflect.TypeInfo;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedFunctionTest {

    /**
     * Builds a client whose mock engine answers with the given handler and whose single plugin,
     * named Plugin plus kind, makes its config with config and runs MergedFunction(kind) on its
     * setup. settings then fill in the config when the plugin is installed.
     */
    private static <C> HttpClient client(int kind, Function0<C> config, Function1<C, Unit> settings,
            Function3<MockRequestHandleScope, HttpRequestData, Continuation<? super HttpResponseData>, Object> engine) {
        MockEngineConfig engineConfig = new MockEngineConfig();
        engineConfig.getRequestHandlers().add(engine);
        ClientPlugin<C> plugin = CreatePluginUtilsKt.createClientPlugin("Plugin" + kind, config, setup -> {
            new MergedFunction(kind).invoke(setup);
            return Unit.INSTANCE;
        });
        return HttpClientKt.HttpClient(new MockEngine(engineConfig), clientConfig -> {
            clientConfig.install(plugin, settings);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends one GET to localhost and blocks for the response; expectSuccess decides whether Ktor's
     * default validation throws on an error status.
     */
    private static HttpResponse get(HttpClient client, boolean expectSuccess) throws InterruptedException {
        return (HttpResponse) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> io.ktor.client.request.BuildersKt.get(client, "http://localhost/", request -> {
                    HttpCallValidatorKt.setExpectSuccess(request, expectSuccess);
                    return Unit.INSTANCE;
                }, cont));
    }

    @Test
    public void callValidatorChecksResponsesAndHandsFailuresToItsHandlers() throws Exception {
        List<Object> seen = new ArrayList<>();
        // The settings first run a MergedFunction built on a fresh HttpClientConfig against the
        // config, then add a validator and an exception handler that record into seen.
        HttpClient client = client(17, CallValidatorConfig::new, config -> {
            new MergedFunction(new HttpClientConfig<>()).invoke(config);
            config.validators.add((response, cont) -> seen.add(((HttpResponse) response).getStatus().getValue()));
            config.exceptionHandlers.add((error, cont) -> seen.add(error.getClass().getSimpleName()));
            return Unit.INSTANCE;
        }, (scope, request, cont) -> MockUtilsKt.respond(scope, "missing", HttpStatusCode.Companion.getNotFound(),
                Headers.Companion.getEmpty()));

        // With expectSuccess false, the 404 comes back as an ordinary response.
        assertEquals(404, get(client, false).getStatus().getValue());
        try {
            get(client, true);
            fail();
        } catch (ClientRequestException expected) {
            // With expectSuccess true the 404 throws; seen then holds one status from the
            // validator and the exception's class name from the handler, in that order.
            assertEquals("[404, ClientRequestException]", seen.toString());
        }
    }

    @Test
    public void plainTextAsksForItsCharsetsAndReadsTextInTheFallback() throws Exception {
        List<String> accepted = new ArrayList<>();
        // UTF-8 is listed without a quality and ISO-8859-1 with 0.5; ISO-8859-1 is also the
        // fallback for responses that name no charset.
        HttpClient client = client(21, PlainTextConfig::new, config -> {
            config.charsets.add(StandardCharsets.UTF_8);
            config.charsetQuality.put(StandardCharsets.ISO_8859_1, 0.5f);
            config.responseCharsetFallback = StandardCharsets.ISO_8859_1;
            return Unit.INSTANCE;
        }, (scope, request, cont) -> {
            accepted.add(request.getHeaders().get("Accept-Charset"));
            // é is the single byte 0xE9 in ISO-8859-1, which is not valid UTF-8, and the
            // Content-Type names no charset, so reading back café relies on the fallback.
            return MockUtilsKt.respond(scope, "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1),
                    HttpStatusCode.Companion.getOK(), Headers.Companion.build(h -> {
                        h.append("Content-Type", "text/plain");
                        return Unit.INSTANCE;
                    }));
        });

        HttpResponse response = get(client, false);
        Object text = kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                response.getCall().bodyNullable(new TypeInfo(JvmClassMappingKt.getKotlinClass(String.class), null), cont));
        assertEquals("caf\u00e9", text);
        // A charset with a quality is sent with ;q=0.5, one without a quality bare.
        assertEquals("[UTF-8,ISO-8859-1;q=0.5]", accepted.toString());
    }

    @Test
    public void retrySendsAgainUntilTheResponseIsGoodOrTheRetriesRunOut() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        statuses.add(500);
        statuses.add(500);
        statuses.add(200);
        // An array cell lets the lambda change the count, and calls % 3 replays 500, 500, 200.
        int[] calls = {0};
        Function3<MockRequestHandleScope, HttpRequestData, Continuation<? super HttpResponseData>, Object> engine =
                (scope, request, cont) -> MockUtilsKt.respond(scope, "", HttpStatusCode.Companion.fromValue(
                        statuses.get(calls[0]++ % 3)), Headers.Companion.getEmpty());
        HttpClient twoRetries = client(24, RetryConfig::new, config -> {
            config.maxRetries = 2;
            return Unit.INSTANCE;
        }, engine);
        // Two retries: 500, then 500, then 200, so three calls and a 200.
        assertEquals(200, get(twoRetries, false).getStatus().getValue());
        assertEquals(3, calls[0]);

        // Reset so the next client meets 500, 500 again; with one retry it stops after two calls
        // and returns the last 500.
        calls[0] = 0;
        HttpClient oneRetry = client(24, RetryConfig::new, config -> {
            config.maxRetries = 1;
            return Unit.INSTANCE;
        }, engine);
        assertEquals(500, get(oneRetry, false).getStatus().getValue());
        assertEquals(2, calls[0]);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void timeoutFailsARequestThatTakesLongerThanTheRequestTimeout() throws Exception {
        // The engine delays 10 seconds, far past the 50 ms limit. The raw Continuation cast lets
        // delay take the handler's continuation, hence the suppressed warnings.
        HttpClient client = client(25, () -> new TimeoutConfig(null), config -> {
            config.requestTimeoutMillis = 50L;
            return Unit.INSTANCE;
        }, (scope, request, cont) -> kotlinx.coroutines.DelayKt.delay(10_000, (Continuation) cont));
        try {
            get(client, false);
            fail();
        } catch (Exception expected) {
            // Checked by type, since the catch takes any exception.
            assertTrue(expected instanceof io.ktor.client.plugins.HttpRequestTimeoutException);
        }
    }

    @Test
    public void defaultsGiveEachRequestTheHeadersThatItLacks() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpClient client = client(22, DefaultsConfig::new, config -> {
            // X-App is the only default; the request sets none of its own, so the engine sees
            // raid.
            config.headers.put("X-App", "raid");
            return Unit.INSTANCE;
        }, (scope, request, cont) -> {
            seen.add(request.getHeaders().get("X-App"));
            return MockUtilsKt.respond(scope, "", HttpStatusCode.Companion.getOK(), Headers.Companion.getEmpty());
        });
        get(client, false);
        assertEquals("[raid]", seen.toString());
    }

    @Test
    public void valueKindsConvertKeysAndTestCharacters() {
        // Kinds 6 and 7 convert a KeyedEntry's key between NamedKey and plain String, in opposite
        // directions.
        assertEquals(new KeyedEntry("id", 1), new MergedFunction(6).invoke(new KeyedEntry(new NamedKey("id"), 1)));
        assertEquals(new KeyedEntry(new NamedKey("id"), 1), new MergedFunction(7).invoke(new KeyedEntry("id", 1)));
        // Kind 28 gives true for t, and kind 29 false for -.
        assertEquals(true, new MergedFunction(28).invoke('t'));
        assertEquals(false, new MergedFunction(29).invoke('-'));
        // Kind 15 answers a CorruptionException with a Preferences value.
        assertTrue(new MergedFunction(15).invoke(new androidx.datastore.core.CorruptionException("bad", null))
                instanceof androidx.datastore.preferences.core.Preferences);
    }
}
