package unnamed;

import java.util.Map;

/** Hears a network response: the url, status code, failure, body and headers. */
public interface ResponseListener {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
