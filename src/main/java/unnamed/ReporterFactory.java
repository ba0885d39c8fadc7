package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ReporterFactory extends GraphFactory {

    public ReporterFactory(Object... inputs) {
        super(inputs);
    }
}
