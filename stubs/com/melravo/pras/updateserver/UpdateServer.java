// Stand-in for the PRAS update service, which can't be had: a small HTTP server on 127.0.0.1 that a
// run or test starts. It answers update checks from the releases that the run publishes, serves
// their APK files and takes the SDK's event batches.
package com.melravo.pras.updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateServer {

    private static final class Release {
        final int versionCode;
        final String versionName;
        final File apk;

        Release(int versionCode, String versionName, File apk) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.apk = apk;
        }
    }

    private final Map<String, Release> releases = Collections.synchronizedMap(new HashMap<>());
    /** The query of each update check, as it arrived. */
    public final List<String> checks = Collections.synchronizedList(new ArrayList<>());
    /** The body of each event batch, as it arrived. */
    public final List<String> eventBatches = Collections.synchronizedList(new ArrayList<>());
    /** While set, event batches are refused with HTTP 503. */
    public volatile boolean refuseEvents;
    private HttpServer server;

    public UpdateServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pras-service/1.0/app/update/check", this::check);
        server.createContext("/apk/", this::apk);
        server.createContext("/event-stream/events", this::events);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The host that the SDK's setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes apk the newest build of packageName. */
    public void publish(String packageName, int versionCode, String versionName, File apk) {
        releases.put(packageName, new Release(versionCode, versionName, apk));
    }

    private void check(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        checks.add(query);
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String packageName = params.get("package");
        Release release = packageName == null ? null : releases.get(packageName);
        JSONObject answer = new JSONObject();
        try {
            long installed = Long.parseLong(params.get("versionCode"));
            if (release != null && release.versionCode > installed) {
                answer.put("responseCode", 1);
                answer.put("versionCode", release.versionCode);
                answer.put("versionName", release.versionName);
                answer.put("apk", getUrl() + "/apk/" + packageName + "/" + release.versionCode);
                answer.put("size", release.apk.length());
                answer.put("package", packageName);
            } else {
                answer.put("responseCode", 0);
                answer.put("versionCode", installed);
                answer.put("package", packageName);
            }
        } catch (NumberFormatException | JSONException e) {
            send(exchange, 400, "{\"responseCode\":-1}");
            return;
        }
        send(exchange, 200, answer.toString());
    }

    private void apk(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Release release = parts.length == 4 ? releases.get(parts[2]) : null;
        if (release == null || !String.valueOf(release.versionCode).equals(parts[3])) {
            send(exchange, 404, "");
            return;
        }
        byte[] bytes = Files.readAllBytes(release.apk.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void events(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (refuseEvents || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 503, "");
            return;
        }
        eventBatches.add(body);
        send(exchange, 200, "{}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            exchange.close();
        }
    }
}
