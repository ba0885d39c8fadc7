package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class MeasurementModule extends GraphFactory {

    public MeasurementModule(Object... inputs) {
        super(inputs);
    }
}
