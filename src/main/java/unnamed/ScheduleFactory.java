package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ScheduleFactory extends GraphFactory {

    public ScheduleFactory(Object... inputs) {
        super(inputs);
    }
}
