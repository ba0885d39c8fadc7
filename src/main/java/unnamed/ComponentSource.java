package unnamed;

/** Makes a component of the ad graphs from its providers. */
public interface ComponentSource {

    Object create();
}
