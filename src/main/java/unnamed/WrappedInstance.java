package unnamed;

/** The instance that a WrappedStub forwards to. */
public class WrappedInstance {
}
