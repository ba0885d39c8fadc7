package unnamed;

public interface PrimitiveFactory {

	/**
	 * Builds the primitive that this factory stands for.
	 */
	Primitive zza_7();
}
