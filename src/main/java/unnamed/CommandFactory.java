package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CommandFactory extends GraphFactory {

    public CommandFactory(Object... inputs) {
        super(inputs);
    }
}
