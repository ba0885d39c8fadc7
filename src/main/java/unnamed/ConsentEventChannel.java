package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/** One kind of consent event: emit hands the payload to each listener. */
public final class ConsentEventChannel {
    public final List<Function1<Object, ?>> listeners = new CopyOnWriteArrayList<>();

    public void emit(Object payload) {
        for (Function1<Object, ?> listener : listeners) {
            listener.invoke(payload);
        }
    }
}
