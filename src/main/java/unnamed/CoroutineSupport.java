package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CoroutineSupport extends GraphFactory {

    public static final CoroutineSupport idleFactory = new CoroutineSupport("idleFactory");

    public CoroutineSupport(Object... inputs) {
        super(inputs);
    }
}
