package unnamed;

/** Converts an animated value to and from its vector form. */
public interface ValueConverter {
}
