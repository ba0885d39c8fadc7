package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TransactionFactory extends GraphFactory {

    public TransactionFactory(Object... inputs) {
        super(inputs);
    }
}
