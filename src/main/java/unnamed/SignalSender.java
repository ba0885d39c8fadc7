package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Buffers the URLs to ping, in the order they are sent; the listener hears each one. */
public final class SignalSender {
    public final List<String> pending = new CopyOnWriteArrayList<>();

    public void send(String url, Object versionInfo, ListenerHolder listenerHolder, SendContext sendContext) {
        pending.add(url);
        if (listenerHolder != null && listenerHolder.listener != null) {
            listenerHolder.listener.invoke(url);
        }
    }
}
