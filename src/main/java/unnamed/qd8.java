package unnamed;

/** Wraps one sd8. */
public class qd8 {
    public final sd8 wrapped;

    public qd8(sd8 wrapped) {
        this.wrapped = wrapped;
    }
}
