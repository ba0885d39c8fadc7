package unnamed;

/** The parameters of an ECDSA key: its curve. */
public final class EcdsaParameters {
    public final CurveSpec curveSpec;

    public EcdsaParameters(CurveSpec curveSpec) {
        this.curveSpec = curveSpec;
    }
}
