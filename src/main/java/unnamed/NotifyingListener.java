package unnamed;

import kotlin.jvm.functions.Function1;

/** A listener that hears each value and is told when it is attached. */
public interface NotifyingListener extends ListenerBase, Function1<Object, Object> {
    void notifyAttached();
}
