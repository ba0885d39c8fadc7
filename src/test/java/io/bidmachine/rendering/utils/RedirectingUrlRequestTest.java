package io.bidmachine.rendering.utils;

import static org.junit.Assert.assertEquals;

import com.moloco.sdk.internal.publisher.nativead.n;
import com.sun.net.httpserver.HttpServer;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.rendering.internal.TrackerBase;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedirectingUrlRequestTest {

    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.add(path + " " + exchange.getRequestHeaders().getFirst("X-Ad"));
            int code = 200;
            if (path.equals("/a")) {
                exchange.getResponseHeaders().add("Location", base + "/b");
                code = 302;
            } else if (path.equals("/b")) {
                exchange.getResponseHeaders().add("Location", base + "/c");
                code = 307;
            } else if (path.equals("/bad")) {
                exchange.getResponseHeaders().add("Location", "not a url");
                code = 301;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RedirectingUrlRequest request(n listener) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Ad", "7");
        return new RedirectingUrlRequest("req", headers, new HashMap<>(), null, listener);
    }

    @Test
    public void redirectsAreFollowedByHandWithTheSameHeaders() throws Exception {
        HttpURLConnection connection = request(null).openConnection(base + "/a");
        assertEquals(200, connection.getResponseCode());
        assertEquals(base + "/c", connection.getURL().toString());
        assertEquals(List.of("/a 7", "/b 7", "/c 7"), hits);

        assertEquals(301, request(null).openConnection(base + "/bad").getResponseCode());
    }

    @Test
    public void dispatchUrlHandsTheUrlOrTheErrorToTheListener() throws Exception {
        LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();
        DolbyVisionCodec error = new DolbyVisionCodec("Uri is null", 3);
        n listener = new n((io.bidmachine.util.Callback) received::add, error,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new TrackerBase());

        request(listener).dispatchUrl(base + "/c");
        assertEquals(base + "/c", received.poll(5, TimeUnit.SECONDS));
        request(listener).dispatchUrl(null);
        assertEquals(error, received.poll(5, TimeUnit.SECONDS));
    }
}
