package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the requests that finished: whether they were tracked, code, failure, body, key and params. */
public final class RequestTracker {
    public final List<Object[]> finished = new ArrayList<>();

    public synchronized void onRequestFinished(boolean tracked, int statusCode, Throwable error, byte[] body, String key, ArrayList params) {
        finished.add(new Object[] {tracked, statusCode, error, body, key, params});
    }
}
