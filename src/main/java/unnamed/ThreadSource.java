package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ThreadSource extends GraphFactory {

    public ThreadSource(Object... inputs) {
        super(inputs);
    }
}
