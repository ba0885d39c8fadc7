package unnamed;

/** Gives the device's last known android.location.Location, or null when there is none. */
public interface LocationProvider {
    Object invoke();
}
