// Stand-in for the Moloco ad SDK's servers, which can't be had: a small HTTP server on 127.0.0.1 that a
// run or test starts. /init answers the SDK's init from what the request names: the app key (an init
// without one is refused with HTTP 400), the app's package and the mediation that started the SDK,
// with the event settings that send the app's user events here; /events/<kind> takes those events.
// It keeps what it receives.
package com.moloco.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MolocoServer {
    /** The bodies of the init requests, in order. */
    public final List<String> initRequests = Collections.synchronizedList(new ArrayList<>());
    /** Each event as "<kind> <body>", in order. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public MolocoServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/init", this::init);
        server.createContext("/events/", this::event);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void init(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        initRequests.add(body);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        String appKey = form.get("appKey");
        if (appKey == null || appKey.isEmpty() || appKey.equals("null")) {
            answer(exchange, 400, "no app key");
            return;
        }
        try {
            JSONObject events = new JSONObject().put("appForegroundUrl", getUrl() + "/events/foreground")
                    .put("appBackgroundUrl", getUrl() + "/events/background")
                    .put("eventReportingEnabled", true).put("userTrackingEnabled", true);
            answer(exchange, 200, new JSONObject().put("appKey", appKey).put("package", form.get("package"))
                    .put("mediation", form.containsKey("mediation") ? form.get("mediation") : JSONObject.NULL)
                    .put("userEventConfig", events).toString());
        } catch (JSONException e) {
            answer(exchange, 500, e.toString());
        }
    }

    private void event(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        events.add(path.substring(path.lastIndexOf('/') + 1) + " " + read(exchange));
        answer(exchange, 200, "");
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
