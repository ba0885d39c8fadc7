package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PageProvider extends GraphFactory {

    public PageProvider(Object... inputs) {
        super(inputs);
    }
}
