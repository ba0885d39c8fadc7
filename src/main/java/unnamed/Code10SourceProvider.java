package unnamed;

/** The source of signal 10 of an ad request: it reads the signal from its provider. */
public final class Code10SourceProvider implements Factory {

    public final Provider value;

    public Code10SourceProvider(Provider value) {
        this.value = value;
    }

    @Override
    public SignalSource get() {
        return new SimpleSignalSource(value);
    }
}
