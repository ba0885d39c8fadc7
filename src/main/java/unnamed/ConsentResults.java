package unnamed;

/** The outcome of a consent decision as the banner publishes it. */
public final class ConsentResults {
    public final Object consents;

    private ConsentResults(Object consents) {
        this.consents = consents;
    }

    public static ConsentResults wrap(Object consents) {
        return new ConsentResults(consents);
    }
}
