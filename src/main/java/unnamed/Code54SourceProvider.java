package unnamed;

/** The source of signal 54 of an ad request: it reads the signal from its provider. */
public final class Code54SourceProvider implements Factory {

    public final Provider value;

    public Code54SourceProvider(Provider value) {
        this.value = value;
    }

    @Override
    public SignalSource get() {
        return new SimpleSignalSource(value);
    }
}
