package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SharedFactories extends GraphFactory {

    public static final SharedFactories EVENT_LISTENER = new SharedFactories("EVENT_LISTENER");
    public static final SharedFactories PRIVACY_CONSENT_HANDLER = new SharedFactories("PRIVACY_CONSENT_HANDLER");

    public SharedFactories(Object... inputs) {
        super(inputs);
    }
}
