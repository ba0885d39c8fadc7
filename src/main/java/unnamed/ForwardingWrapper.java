package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from the superclass.
 */
public final class ForwardingWrapper extends qd8 {
	public ForwardingWrapper(sd8 generatedMessageBase) {
		super(generatedMessageBase);

	}
}
