// Stand-in for the ad SDK's servers, which can't be had: a small HTTP server on 127.0.0.1 that a run
// or test starts. /init answers the init request with the waterfall context that the run publishes,
// /waterfall takes a pass's result and answers with the published configuration of its format,
// /event takes SDK events and /track takes tracking URLs; /vast/<name> answers a VAST document whose
// media file is /media/<name>, which serves the bytes that the run publishes under that name, with
// the companion banner that the run publishes for it;
// /auction answers a bid, with its tracking URLs, for the placement of the request that it is sent,
// and with the creative that the run publishes for that placement, if any;
// /analytics answers the analytics readers that the run asks for (a line "type path" each) and takes
// what they read. It keeps what it receives.
package io.bidmachine.server;

import com.explorestack.protobuf.StringValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.analytics.events.SDKEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BidMachineServer {
    public final List<Waterfall.Result> results = Collections.synchronizedList(new ArrayList<>());
    public final List<SDKEvent> events = Collections.synchronizedList(new ArrayList<>());
    public final List<String> trackedUrls = Collections.synchronizedList(new ArrayList<>());
    public final List<byte[]> analytics = Collections.synchronizedList(new ArrayList<>());
    public final List<String> analyticsErrors = Collections.synchronizedList(new ArrayList<>());
    /** The analytics readers that the SDK is asked to run. */
    public final List<String> analyticsReaders = Collections.synchronizedList(new ArrayList<>());
    public volatile int initRequests;
    public final List<org.json.JSONObject> auctionRequests = Collections.synchronizedList(new ArrayList<>());
    /** While set, the init request is refused with HTTP 503. */
    public volatile boolean refuseInit;
    /** While set, auction requests are refused with HTTP 503. */
    public volatile boolean refuseAuction;
    /** The auction answers once this completes. */
    public volatile java.util.concurrent.CompletableFuture<?> auctionHeld = java.util.concurrent.CompletableFuture.completedFuture(null);
    /** The creative that the auction answers for a placement: HTML markup, or the URL of a VAST document (publishMedia's). */
    public final java.util.Map<String, String> creatives = new java.util.concurrent.ConcurrentHashMap<>();
    /** The HTML of the companion banner that a VAST document carries, by the document's name. */
    public final java.util.Map<String, String> companions = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Waterfall.Configuration> configurations = new ArrayList<>();
    private final java.util.Map<String, byte[]> media = new java.util.concurrent.ConcurrentHashMap<>();
    private AdExtension.EventConfiguration eventConfig = AdExtension.EventConfiguration.getDefaultInstance();
    private HttpServer server;

    public BidMachineServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/init", this::init);
        server.createContext("/waterfall", this::waterfall);
        server.createContext("/event", this::event);
        server.createContext("/track", this::track);
        server.createContext("/vast/", this::vast);
        server.createContext("/auction", this::auction);
        server.createContext("/media/", this::media);
        server.createContext("/analytics", this::analytics);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes a format's waterfall: its ad units in order, with this server as refresh URL. */
    public Waterfall.Configuration publish(String id, String format, int cacheSize, Waterfall.Configuration.AdUnit... units) {
        Waterfall.Configuration configuration = Waterfall.Configuration.newBuilder().setId(id).setFormat(format)
            .addAllAdUnits(List.of(units)).setRefreshUrl(StringValue.of(getUrl() + "/waterfall"))
            .setCacheSize(com.explorestack.protobuf.UInt32Value.of(cacheSize)).build();
        synchronized (configurations) {
            configurations.removeIf(old -> old.getFormat().equals(format));
            configurations.add(configuration);
        }
        return configuration;
    }

    /** Enables SDK events for the given actions, sent to this server. */
    public AdExtension.EventConfiguration enableEvents(Integer... actions) {
        eventConfig = AdExtension.EventConfiguration.newBuilder().setUrl(getUrl() + "/event")
            .addAllActions(List.of(actions)).build();
        return eventConfig;
    }

    /** The waterfall context that the init response carries. */
    public Waterfall.Context waterfallContext() {
        synchronized (configurations) {
            return Waterfall.Context.newBuilder().setEventConfig(eventConfig)
                .addAllConfigurations(new ArrayList<>(configurations)).build();
        }
    }

    /** Serves the bytes as /media/name, and a VAST document for them as /vast/name. */
    public String publishMedia(String name, byte[] bytes) {
        media.put(name, bytes);
        return getUrl() + "/vast/" + name;
    }

    /**
     * Answers an auction request (JSON) with a bid for its placement, whose tracking URLs lead to
     * /track: one for the ad's show and one for its errors; after an empty line, the placement's creative.
     */
    private void auction(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        auctionHeld.join();
        if (refuseAuction) {
            reply(exchange, 503, new byte[0]);
            return;
        }
        try {
            org.json.JSONObject request = new org.json.JSONObject(body);
            auctionRequests.add(request);
            String answer = "bid-" + request.getString("placement")
                + "\n11 " + getUrl() + "/track/shown?d=${BM_EVENT_DURATION}"
                + "\n2 " + getUrl() + "/track/error?a=${BM_EVENT_ACTION}&e=${BM_ERROR_REASON}";
            String creative = creatives.get(request.getString("placement"));
            answer += creative == null ? "" : "\n\n" + creative;
            reply(exchange, 200, answer.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            reply(exchange, 400, new byte[0]);
        }
    }

    private void analytics(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String query = exchange.getRequestURI().getQuery();
        if ("GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, String.join("\n", analyticsReaders).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        if (query != null && query.startsWith("error=")) {
            analyticsErrors.add(query.substring("error=".length()));
        } else {
            analytics.add(body);
        }
        reply(exchange, 200, new byte[0]);
    }

    private void vast(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/vast/".length());
        String mediaFile = media.containsKey(name)
            ? "<MediaFile delivery=\"progressive\" type=\"video/mp4\"><![CDATA[" + getUrl() + "/media/" + name
                + "]]></MediaFile>" : "";
        String companion = companions.containsKey(name) ? "<Creative><CompanionAds><Companion><HTMLResource><![CDATA["
            + companions.get(name) + "]]></HTMLResource></Companion></CompanionAds></Creative>" : "";
        String document = "<VAST version=\"3.0\"><Ad id=\"" + name + "\"><InLine><Creatives><Creative><Linear>"
            + "<MediaFiles>" + mediaFile + "</MediaFiles></Linear></Creative>" + companion + "</Creatives></InLine></Ad></VAST>";
        reply(exchange, 200, document.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        byte[] bytes = media.get(exchange.getRequestURI().getPath().substring("/media/".length()));
        reply(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
    }

    private void init(HttpExchange exchange) throws IOException {
        initRequests++;
        exchange.getRequestBody().readAllBytes();
        if (refuseInit) {
            reply(exchange, 503, new byte[0]);
            return;
        }
        reply(exchange, 200, InitResponse.newBuilder().setWaterfall(waterfallContext()).build().toByteArray());
    }

    private void waterfall(HttpExchange exchange) throws IOException {
        Waterfall.Result result = Waterfall.parseFrom(exchange.getRequestBody().readAllBytes()).getRequest();
        results.add(result);
        Waterfall.Configuration next = null;
        synchronized (configurations) {
            for (Waterfall.Configuration configuration : configurations) {
                if (configuration.getFormat().equals(result.getFormat().getValue())) {
                    next = configuration;
                }
            }
        }
        if (next == null) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        reply(exchange, 200, Waterfall.newBuilder().setResponse(next).build().toByteArray());
    }

    private void event(HttpExchange exchange) throws IOException {
        events.add(SDKEvent.parseFrom(exchange.getRequestBody().readAllBytes()));
        reply(exchange, 200, new byte[0]);
    }

    private void track(HttpExchange exchange) throws IOException {
        trackedUrls.add(exchange.getRequestURI().toString());
        reply(exchange, 200, new byte[0]);
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
