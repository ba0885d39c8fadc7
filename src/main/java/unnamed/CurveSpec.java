/*
 * Holds one ECParameterSpec in a final field set at construction.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

/** An elliptic curve's parameters. */
public final class CurveSpec {
    public final ECParameterSpec spec;

    public CurveSpec(ECParameterSpec spec) {
        this.spec = spec;
    }
}
