package unnamed;

/** A value made on first use and kept (kotlin.Lazy). */
public interface LazyValue extends kotlin.Lazy {
}
