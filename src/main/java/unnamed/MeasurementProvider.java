package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class MeasurementProvider extends GraphFactory {

    public MeasurementProvider(Object... inputs) {
        super(inputs);
    }
}
