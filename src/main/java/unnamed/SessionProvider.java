package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SessionProvider extends GraphFactory {

    public SessionProvider(Object... inputs) {
        super(inputs);
    }
}
