package unnamed;

import java.util.concurrent.Executor;

/** The source of signal 13 of an ad request: it reads the signal from its provider on an executor. */
public final class Code13SourceProvider implements Factory {

    public final Provider value;
    public final Executor executor;

    public Code13SourceProvider(Provider value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }

    @Override
    public AsyncSignalSource get() {
        return new AsyncSignalSource(value, executor);
    }
}
