package unnamed;

import java.util.ArrayDeque;

/** The queue of requests that wait for a connection. */
public final class PendingRequestQueue extends ArrayDeque<Object> {
}
