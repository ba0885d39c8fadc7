package unnamed;

/** A future that its owner sets. */
public final class SettableAdFuture extends AbstractAdFuture {
}
