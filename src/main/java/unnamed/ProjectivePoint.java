package unnamed;

/** An Ed25519 point in projective coordinates, each a field element of ten limbs. */
public final class ProjectivePoint {
    public final int kind;
    public final long[] x = new long[10];
    public final long[] y = new long[10];
    public final long[] z = new long[10];

    public ProjectivePoint(int kind) {
        this.kind = kind;
    }
}
