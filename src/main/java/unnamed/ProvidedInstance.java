package unnamed;

/** An instance that a provider hands out as it is. */
public interface ProvidedInstance {
}
