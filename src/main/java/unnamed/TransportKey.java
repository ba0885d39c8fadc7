package unnamed;

import java.util.Objects;

/** Names the backend that a batch of transport events goes to. */
public final class TransportKey {
    public final String backendName;

    public TransportKey(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransportKey && Objects.equals(backendName, ((TransportKey) other).backendName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(backendName);
    }
}
