package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ReportingProvider extends GraphFactory {

    public ReportingProvider(Object... inputs) {
        super(inputs);
    }
}
