package unnamed;

/** The client of a Play services ad service. */
public interface ServiceClient {
    void checkAvailabilityAndConnect();

    void disconnect();
}
