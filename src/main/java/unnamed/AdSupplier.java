package unnamed;

/** Gives a value when asked: a loaded flag map, or a result kept earlier. */
public interface AdSupplier {
    Object load();
}
