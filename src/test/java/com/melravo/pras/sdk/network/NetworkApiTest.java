/*
 * Checks NetworkApi's retry after a timeout against a loopback HTTP server. The server's first
 * request waits 1500 ms, well past the 400 ms timeout each request gets, while later requests
 * answer at once. With one retry, the second attempt returns "answer 2" after two hits; with none,
 * the caller gets a TimeoutError after one hit.
 */
package com.melravo.pras.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {
    private HttpServer server;
    /**
     * Shared by the server's handler threads; it numbers the requests and lets tests count them.
     */
    private final AtomicInteger hits = new AtomicInteger();

    /** Answers "answer N"; the first slowDelayMs-long wait is kept for the first request only. */
    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each exchange gets its own thread, so the sleeping first request does not hold up the
        // retry.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/slow-first", exchange -> {
            int hit = hits.incrementAndGet();
            if (hit == 1) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = ("answer " + hit).getBytes(StandardCharsets.UTF_8);
            try {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (java.io.IOException e) {
                // The client gave up on this one.
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Clears the NetworkApi singleton so the next test starts without this test's queue.
        NetworkApi.getInstance().destroy();
        server.stop(0);
    }

    /**
     * send(1) uses the overload without a retry count, so the first test checks that its default
     * is one retry. The outcome is a String or a VolleyError; polling lasts at most 200 × 50 ms =
     * 10 s and idles the main looper, where the callbacks run.
     */
    private Object send(int retries) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        Request<String> request = new StringRequest(Request.Method.GET,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/slow-first", outcome::set, outcome::set);
        if (retries == 1) {
            NetworkApi.getInstance().addRequest(request, 400);
        } else {
            NetworkApi.getInstance().addRequest(request, 400, retries);
        }
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get();
    }

    @Test
    public void timedOutRequestIsSentOnceMore() throws Exception {
        assertEquals("answer 2", send(1));
        assertEquals(2, hits.get());
    }

    @Test
    public void withoutRetriesATimeoutIsAnError() throws Exception {
        assertTrue(send(0) instanceof TimeoutError);
        assertEquals(1, hits.get());
    }
}
