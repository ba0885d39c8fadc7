package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands the consents that the storage buffered to the consent saver, one entry at a time. */
public final class ConsentsBufferDispatcher {
    public final Object storage;
    private final Function1<Object, ?> saver;

    public ConsentsBufferDispatcher(DeviceStorage storage, Function1<Object, ?> saver) {
        this.storage = storage;
        this.saver = saver;
    }

    public static void dispatch(ConsentsBufferDispatcher dispatcher, Object consents) {
        dispatcher.saver.invoke(consents);
    }
}
