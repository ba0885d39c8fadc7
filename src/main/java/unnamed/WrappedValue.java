package unnamed;

/** The wrapped value of a WrapperBase. */
public class WrappedValue {
}
