package unnamed;

/** An Ed25519 point in completed form: a projective point and its t coordinate. */
public final class CompletedPoint {
    public final ProjectivePoint point;
    public final long[] t;

    public CompletedPoint(ProjectivePoint point, long[] t) {
        this.point = point;
        this.t = t;
    }
}
