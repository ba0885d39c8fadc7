package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class Handlers extends GraphFactory {

    public static final Handlers CONSENT = new Handlers("CONSENT");
    public static final Handlers DEFAULT = new Handlers("DEFAULT");

    public Handlers(Object... inputs) {
        super(inputs);
    }
}
