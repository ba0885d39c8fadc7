package unnamed;

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import kotlin.jvm.functions.Function1;

/** Saves consents through a dispatcher that runs each save task. */
public final class ConsentSaver {
    public final Dispatcher dispatcher;
    public final Function1<SaveConsentsData, Object> store;

    public ConsentSaver(Dispatcher dispatcher, Function1<SaveConsentsData, Object> store) {
        this.dispatcher = dispatcher;
        this.store = store;
    }

    /** Runs suspend tasks of one argument (the continuation). */
    public interface Dispatcher {
        void dispatch(Function1 task);
    }
}
