package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/** Hands each posted event to every subscriber, in subscription order. */
public final class SessionEventBus {
    public final List<Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();

    public void post(Object event) {
        for (Function1<Object, ?> subscriber : subscribers) {
            subscriber.invoke(event);
        }
    }
}
