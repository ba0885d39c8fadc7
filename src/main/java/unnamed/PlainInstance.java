package unnamed;

/** A CreatedInstance that carries nothing. */
public final class PlainInstance implements CreatedInstance {
}
