package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class InfoModule extends GraphFactory {

    public InfoModule(Object... inputs) {
        super(inputs);
    }
}
