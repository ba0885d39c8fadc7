package unnamed;

/** A font family that a TypefaceLoader loads. */
public interface FontFamilySpec {
}
