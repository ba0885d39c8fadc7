package unnamed;

/** A provider that hands out an instance it holds or makes. */
public interface InstanceProvider extends Provider {
}
