package unnamed;

import kotlin.jvm.functions.Function1;

/** Holds an optional listener that takes one value. */
public final class ListenerHolder {
    public Function1<Object, Object> listener;
}
