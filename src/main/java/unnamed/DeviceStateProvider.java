package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class DeviceStateProvider extends GraphFactory {

    public DeviceStateProvider(Object... inputs) {
        super(inputs);
    }
}
