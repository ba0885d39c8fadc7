/*
 * Holds one WrappedValue, fixed at construction; null is not rejected.
 */
package unnamed;

/** Wraps one WrappedValue. */
public class WrapperBase {
    public final WrappedValue wrapped;

    public WrapperBase(WrappedValue wrapped) {
        this.wrapped = wrapped;
    }
}
