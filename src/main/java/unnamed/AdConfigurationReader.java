package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdConfigurationReader extends GraphFactory {

    public AdConfigurationReader(Object... inputs) {
        super(inputs);
    }
}
