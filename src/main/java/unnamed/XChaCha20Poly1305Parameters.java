/*
 * Describes XChaCha20Poly1305 parameters by a single variant value, which alone drives equality,
 * hashing and the display text.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends Parameters {
  public final ApiConfigBuilder variant;

  public XChaCha20Poly1305Parameters(ApiConfigBuilder variant) {
    this.variant = variant;
  }

  /**
   * True for the variants that carry an id prefix (TINK and CRUNCHY).
   */
  @Override
  public final boolean a() {
    return variant != ApiConfigBuilder.NO_PREFIX;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof XChaCha20Poly1305Parameters)) {
      return false;
    }
    XChaCha20Poly1305Parameters that = (XChaCha20Poly1305Parameters) o;
    // Variants are compared by reference, so equal parameters need the very same variant instance.
    return that.variant == variant;
  }

  @Override
  public final int hashCode() {
    // Hashing the class together with the variant stays consistent with equals, which compares
    // only the variant.
    return Objects.hash(XChaCha20Poly1305Parameters.class, variant);
  }

  @Override
  public final String toString() {
    return "XChaCha20Poly1305 Parameters (variant: " + variant.name + ")";
  }
}
