// Stand-in for the payments service that serves the widget's page (the real service can't be had):
// a small HTTP server on 127.0.0.1 that serves the payments settings page and answers its settings
// call, for a billing account that has paid for nothing.
package com.melravo.pras.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentsPageServer {

    /** The page calls back into the app through the bridge that the widget adds as PrasAndroid. */
    static final String PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>Payment settings</title></head><body>"
            + "<h3>Payment settings</h3><p id=\"state\">Loading</p><button id=\"close\">Close</button>"
            + "<script>"
            + "var bridge = window.PrasAndroid;"
            + "var init = JSON.parse(bridge.getInitData());"
            + "fetch('/api/payments-settings?apiKey=' + encodeURIComponent(init.apiKey))"
            + ".then(function (r) { return r.json(); }).then(function (settings) {"
            + "  document.getElementById('state').textContent ="
            + "      settings.subscribed ? 'Subscribed' : 'No subscription and no saved payment method';"
            + "  bridge.setResult(JSON.stringify(settings));"
            + "  bridge.loadingCompleted();"
            + "  document.getElementById('close').onclick = function () { bridge.onResult(JSON.stringify(settings)); };"
            + "});"
            + "window.onRedirectResult = function (url) { location.reload(); };"
            + "</script></body></html>";

    /** Every request, as "METHOD path?query", for a run to read. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;

    public PaymentsPageServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/widget/payments-settings", exchange -> {
            record(exchange);
            send(exchange, 200, "text/html", PAGE);
        });
        server.createContext("/api/payments-settings", exchange -> {
            record(exchange);
            String apiKey = query(exchange, "apiKey");
            try {
                if (apiKey == null || apiKey.isEmpty()) {
                    send(exchange, 401, "application/json", new JSONObject().put("responseCode", -1).toString());
                } else {
                    send(exchange, 200, "application/json", new JSONObject()
                            .put("responseCode", 0)
                            .put("apiKey", apiKey)
                            .put("subscribed", false)
                            .put("paymentMethods", new JSONArray())
                            .toString());
                }
            } catch (JSONException e) {
                send(exchange, 500, "text/plain", e.getMessage());
            }
        });
    }

    public PaymentsPageServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the widget's server setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void record(HttpExchange exchange) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
