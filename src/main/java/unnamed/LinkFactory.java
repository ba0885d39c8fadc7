package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LinkFactory extends GraphFactory {

    public LinkFactory(Object... inputs) {
        super(inputs);
    }
}
