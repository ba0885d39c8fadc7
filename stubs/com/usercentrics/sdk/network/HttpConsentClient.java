// Stand-in for the consent SDK's backend client: sends the SDK's requests over HTTP to the consent server
// at the URL that the setting usercentrics.server.url names (runs and tests point it at the local
// com.usercentrics.server.ConsentServer). Answers come back as the SDK's HttpResponse with header names
// in lower case; a request that gets no 2xx answer where the SDK needs one throws.
package com.usercentrics.sdk.network;

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ConsentNetworkClient;
import unnamed.HttpResponse;

public final class HttpConsentClient implements ConsentNetworkClient {
    public static final String SERVER_URL = "usercentrics.server.url";
    private final String baseUrl;

    public HttpConsentClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void sendSession(String settingsId, long timestamp) {
        try {
            check(request("POST", "/session", new JSONObject().put("settingsId", settingsId).put("timestamp", timestamp).toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void saveConsents(Object consents) {
        check(request("POST", "/consents", ((SaveConsentsData) consents).payload));
    }

    @Override
    public HttpResponse fetchUserSession(String settingsId, String controllerId) {
        return request("GET", "/consents/" + settingsId + "/" + controllerId, null);
    }

    @Override
    public void deleteUserSession(String settingsId, String controllerId) {
        check(request("DELETE", "/consents/" + settingsId + "/" + controllerId, null));
    }

    @Override
    public HttpResponse fetchSettings(String settingsId) {
        return check(request("GET", "/settings/" + settingsId, null));
    }

    @Override
    public HttpResponse fetchTcfData(String resource) {
        return check(request("GET", "/tcf/" + resource, null));
    }

    private static HttpResponse check(HttpResponse response) {
        if (response.statusCode / 100 != 2) {
            throw new IllegalStateException("HTTP " + response.statusCode + ": " + response.body);
        }
        return response;
    }

    private HttpResponse request(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            Map<String, List<String>> headers = new LinkedHashMap<>();
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null) {
                    headers.put(name.toLowerCase(Locale.ROOT), values);
                }
            });
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            return new HttpResponse(status, text, headers);
        } catch (IOException e) {
            throw new UncheckedIOException(method + " " + path + " failed", e);
        }
    }
}
