/*
 * Loads media URLs through the repository's loadMedia against a local HTTP server that answers
 * with redirect chains, and waits for the callback's result. The result is either the final URL
 * string or an error object whose codecString carries the message. A 302 then 307 chain ends at
 * the third path after three hits. A Location that is not a URL stops at the URL that sent it. A
 * redirect loop, and any load after the server stops, end with the error "Uri is null".
 */
package io.bidmachine.rendering.utils;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.media3.exoplayer.audio.f;
import io.bidmachine.rendering.internal.TrackerBase;
import io.bidmachine.rendering.internal.repository.k;
import io.bidmachine.rendering.model.y0;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media repository's url load (the SDK's task 16), which follows redirects through RedirectingUrlRequest. */
@RunWith(RobolectricTestRunner.class)
public class RedirectingUrlRequestTest {

    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private final k repository = new k(null, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new TrackerBase());

    /**
     * Success and failure both set callback.result, so polling until it is non-null covers either
     * outcome.
     */
    private Object load(String url) throws InterruptedException {
        f callback = new f();
        repository.loadMedia(new y0(List.of(url)), callback);
        waitFor(() -> callback.result != null);
        return callback.result;
    }

    @Test
    public void redirectsAreFollowedByHandAndAFailedLoadReachesTheCallbackAsItsError() throws Exception {
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.add(path);
            int code = 200;
            if (path.equals("/a")) {
                exchange.getResponseHeaders().add("Location", base + "/b");
                code = 302;
            } else if (path.equals("/b")) {
                exchange.getResponseHeaders().add("Location", base + "/c");
                code = 307;
            } else if (path.equals("/loop")) {
                exchange.getResponseHeaders().add("Location", base + "/loop");
                code = 302;
            } else if (path.equals("/bad")) {
                exchange.getResponseHeaders().add("Location", "not a url");
                code = 301;
            }
            // A length of -1 sends the headers with no response body, which is all a redirect
            // needs.
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        assertEquals(base + "/c", load(base + "/a"));
        assertEquals(List.of("/a", "/b", "/c"), hits);
        // The unusable Location cannot be followed, so the load resolves to the URL that sent it
        // rather than failing.
        assertEquals(base + "/bad", load(base + "/bad"));
        // a redirect loop ends as a failed load
        assertEquals("Uri is null", ((DolbyVisionCodec) load(base + "/loop")).codecString);
        server.stop(0);

        // With the server stopped the connection fails, and that failure reaches the callback as
        // the same error.
        assertEquals("Uri is null", ((DolbyVisionCodec) load(base + "/a")).codecString);
    }
}
