// Stand-in for the ad SDK's HTTP request (io.bidmachine.core): sends the bound body to the url on
// the given executor and answers the callback with the decoded reply or a BidError.
package io.bidmachine.core;

import io.bidmachine.utils.BidError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

public class NetworkRequest {
    public final String url;
    public final RequestMethod method;
    public final Object requestData;
    public final RequestDataBinder dataBinder;
    public final int timeoutMs;
    private NetworkCallback callback;
    private CancelCallback cancelCallback;

    public NetworkRequest(String url, RequestMethod method, Object requestData, RequestDataBinder dataBinder,
                          int timeoutMs) {
        this.url = url;
        this.method = method;
        this.requestData = requestData;
        this.dataBinder = dataBinder;
        this.timeoutMs = timeoutMs;
    }

    public void setCallback(NetworkCallback callback) {
        this.callback = callback;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void request(Executor executor) {
        executor.execute(this::perform);
    }

    public void cancel() {
        if (cancelCallback != null) {
            cancelCallback.onCanceled();
        }
    }

    @SuppressWarnings("unchecked")
    private void perform() {
        HttpURLConnection connection = null;
        Object result;
        BidError error = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(method == RequestMethod.Post ? "POST" : "GET");
            dataBinder.prepareHeaders(this, connection);
            if (method == RequestMethod.Post) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(dataBinder.obtainData(this, connection, requestData));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                error = new BidError(BidError.NETWORK_LOAD_ERROR, code, "HTTP " + code);
                result = null;
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                result = dataBinder.createSuccessResult(this, connection, body.toByteArray());
            }
        } catch (Throwable t) {
            error = BidError.fromException("Request failed", t);
            result = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onFail(error);
        } else {
            callback.onSuccess(result);
        }
    }
}
