package io.bidmachine;

/**
 * A publisher-side ad unit of a network; it reserves a cached ad while it shows it.
 */
public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
