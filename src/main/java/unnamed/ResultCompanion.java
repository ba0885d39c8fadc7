package unnamed;

/**
 * The companion object of a boxed coroutine result.
 */
public final class ResultCompanion {
}
