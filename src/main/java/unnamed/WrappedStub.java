package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from the superclass.
 */
public final class WrappedStub extends uq8 {
	public WrappedStub(WrappedInstance instance) {
		super(instance);
	}
}
