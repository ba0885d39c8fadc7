package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdSources extends GraphFactory {

    public static final AdSources DEFAULT = new AdSources("DEFAULT");
    public static final AdSources PRIVACY_CONSENT = new AdSources("PRIVACY_CONSENT");

    public AdSources(Object... inputs) {
        super(inputs);
    }
}
