/*
 * WrapperBase subclass that passes its wrapped value straight to the base constructor.
 */
package unnamed;

public final class ForwardingWrapper extends WrapperBase {
	public ForwardingWrapper(WrappedValue generatedMessageBase) {
		super(generatedMessageBase);

	}
}
