package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class DeviceProvider extends GraphFactory {

    public DeviceProvider(Object... inputs) {
        super(inputs);
    }
}
