package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SetConsumerFactory extends GraphFactory {

    public SetConsumerFactory(Object... inputs) {
        super(inputs);
    }
}
