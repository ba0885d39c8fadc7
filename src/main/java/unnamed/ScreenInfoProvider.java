package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ScreenInfoProvider extends GraphFactory {

    public ScreenInfoProvider(Object... inputs) {
        super(inputs);
    }
}
