package unnamed;

/** A font family that a TypefaceLoader loads, by its name (e.g. "sans-serif"). */
public interface FontFamilySpec {
    String getName();
}
