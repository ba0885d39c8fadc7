package unnamed;

/** The source of signal 60 of an ad request: it reads the signal from its provider. */
public final class Code60SourceProvider implements Factory {

    public final Provider value;

    public Code60SourceProvider(Provider value) {
        this.value = value;
    }

    @Override
    public SignalSource get() {
        return new SimpleSignalSource(value);
    }
}
