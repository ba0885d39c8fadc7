package unnamed;

/** A factory of the ad request graphs; kind 12 makes the signal generator from the clock. */
public class TimeoutProvider extends GraphFactory {

    public TimeoutProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return kind == 12 ? new SignalGenerator(values()) : super.get();
    }
}
