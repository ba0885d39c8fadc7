package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

	/**
	 * Builds a primitive for the key, or throws GeneralSecurityException instead of returning.
	 */
	Primitive createPrimitive(PrimitiveKey key) throws GeneralSecurityException;
}
