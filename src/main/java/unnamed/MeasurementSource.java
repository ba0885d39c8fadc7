package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class MeasurementSource extends GraphFactory {

    public MeasurementSource(Object... inputs) {
        super(inputs);
    }
}
