package unnamed;

/** The source of signal 35 of an ad request: it reads the signal from its provider. */
public final class Code35SourceProvider implements Factory {

    public final Provider value;

    public Code35SourceProvider(Provider value) {
        this.value = value;
    }

    @Override
    public SimpleSignalSource get() {
        return new SimpleSignalSource(value);
    }
}
