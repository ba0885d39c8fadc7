package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AppOpenRenderer extends GraphFactory {

    public AppOpenRenderer(Object... inputs) {
        super(inputs);
    }
}
