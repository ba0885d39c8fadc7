// Stand-in for the consent SDK's backend, which can't be had: a small HTTP server on 127.0.0.1 that a run or
// test starts. GET /settings/<id> answers the settings that the run publishes under that id, with the
// user's location in the x-client-geo-location header; POST /session keeps a session of a settings id;
// POST /consents keeps a user's consents under their settings id and controller id, GET
// /consents/<settings id>/<controller id> answers them and DELETE forgets them; GET /tcf/<resource>
// answers the TCF vendor list and declarations that the run publishes. An unknown id gets 404 with an
// error message, and while offline is set every request gets 503.
package com.usercentrics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConsentServer implements AutoCloseable {
    /** The sessions received, as "settings id@timestamp". */
    public final List<String> sessions = Collections.synchronizedList(new ArrayList<>());
    /** The consents kept, by "settings id/controller id", each by template id. */
    public final Map<String, Map<String, Boolean>> consents = new ConcurrentHashMap<>();
    /** The location that the settings answer reports, as "country,region". */
    public volatile String location = "";
    public volatile boolean offline;
    private final Map<String, String> published = new ConcurrentHashMap<>();
    private HttpServer server;

    public static ConsentServer start() throws IOException {
        ConsentServer consentServer = new ConsentServer();
        consentServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        consentServer.server.createContext("/", consentServer::handle);
        consentServer.server.start();
        return consentServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes the settings of a settings id. */
    public void publish(String settingsId, String settingsJson) {
        published.put("/settings/" + settingsId, settingsJson);
    }

    /** Publishes a TCF resource: "vendor-list", or "declarations/" and a language. */
    public void publishTcf(String resource, String json) {
        published.put("/tcf/" + resource, json);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (offline) {
                answer(exchange, 503, "{\"message\":\"Service unavailable\"}");
            } else if (method.equals("GET") && published.containsKey(path)) {
                exchange.getResponseHeaders().add("x-client-geo-location", location);
                answer(exchange, 200, published.get(path));
            } else if (method.equals("POST") && path.equals("/session")) {
                JSONObject session = new JSONObject(body);
                sessions.add(session.getString("settingsId") + "@" + session.getLong("timestamp"));
                answer(exchange, 204, null);
            } else if (method.equals("POST") && path.equals("/consents")) {
                JSONObject saved = new JSONObject(body);
                Map<String, Boolean> byTemplate = new LinkedHashMap<>();
                JSONObject given = saved.getJSONObject("consents");
                for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
                    String templateId = keys.next();
                    byTemplate.put(templateId, given.getBoolean(templateId));
                }
                consents.put(saved.getString("settingsId") + "/" + saved.getString("controllerId"), byTemplate);
                answer(exchange, 201, null);
            } else if (path.startsWith("/consents/") && consents.containsKey(path.substring(10))) {
                String key = path.substring(10);
                if (method.equals("DELETE")) {
                    consents.remove(key);
                    answer(exchange, 204, null);
                } else {
                    answer(exchange, 200, new JSONObject().put("controllerId", key.substring(key.indexOf('/') + 1))
                            .put("consents", new JSONObject(consents.get(key))).toString());
                }
            } else {
                answer(exchange, 404, new JSONObject().put("message", "Unknown " + path).toString());
            }
        } catch (JSONException e) {
            answer(exchange, 400, "{\"message\":\"Malformed request\"}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
