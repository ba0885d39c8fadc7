package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalSessionFactory extends GraphFactory {

    public SignalSessionFactory(Object... inputs) {
        super(inputs);
    }
}
