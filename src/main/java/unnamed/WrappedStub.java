/*
 * StubBase subclass that passes its instance straight to the base constructor.
 */
package unnamed;

public final class WrappedStub extends StubBase {
	public WrappedStub(WrappedInstance instance) {
		super(instance);
	}
}
