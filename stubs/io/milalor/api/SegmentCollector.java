// Stand-in for the tracking SDK's segment collector (https://api.milalor.io/v1/record), a server
// that can't be had: an HTTPS server on 127.0.0.1 with a certificate made at start, which this
// process's HttpsURLConnection is set to trust. It decodes each posted segment and keeps it.
package io.milalor.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class SegmentCollector implements AutoCloseable {

    /** Each posted request: its JSON with "payload" replaced by the decoded segment JSON. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    /** Status codes to answer the next posts with, before the plain 200. */
    public final Queue<Integer> nextAnswers = new ConcurrentLinkedQueue<>();
    /** How many posts arrived, answered or not. */
    public volatile int posts;

    private final HttpsServer server;

    private SegmentCollector() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("127.0.0.1")
                .build();
        HandshakeCertificates serverSide = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        HandshakeCertificates clientSide = new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientSide.sslSocketFactory());
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverSide.sslContext()));
        server.createContext("/v1/record", this::record);
        server.start();
    }

    /** Starts a collector on a free port of 127.0.0.1. */
    public static SegmentCollector start() throws IOException {
        return new SegmentCollector();
    }

    /** The address to post segments to. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/v1/record";
    }

    private void record(HttpExchange exchange) throws IOException {
        posts++;
        int status = 400;
        try (InputStream in = exchange.getRequestBody()) {
            Integer answer = nextAnswers.poll();
            if (answer != null) {
                status = answer;
            } else if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                byte[] zipped = Base64.getMimeDecoder().decode(request.getString("payload"));
                try (InputStream unzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                    request.put("payload", new JSONObject(new String(unzip.readAllBytes(), StandardCharsets.UTF_8)));
                }
                received.add(request);
                status = 200;
            }
        } catch (Exception e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
