package unnamed;

/** A provider whose value is made when first asked for. */
public interface LazyProvider extends Provider {
}
