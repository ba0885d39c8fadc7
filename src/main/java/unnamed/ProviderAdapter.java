package unnamed;

/** Makes a provider of a given constant. */
public final class ProviderAdapter {

    private ProviderAdapter() {
    }

    public static InstanceSource adapt(Object instance) {
        return InstanceSource.of(instance);
    }
}
