package unnamed;

/** Supplies the device's last known location, or null when there is none. */
public interface LocationSupplier {
    Object invoke();
}
