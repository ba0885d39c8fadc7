/*
 * Registers a wrapper that turns a set of registered primitives into a WrappedPrimitive, unless
 * the set is flagged for monitoring. REGISTRATION links RegisteredKey to RegisteredPrimitive
 * through RegistrationCreator.s.
 */
package unnamed;

import java.util.Map;

public final class TypeAdapterRegistration implements PrimitiveWrapper {

	public static final TypeAdapterRegistration INSTANCE = new TypeAdapterRegistration();

	public static final PrimitiveConstructor REGISTRATION = new PrimitiveConstructor(RegisteredKey.class, RegisteredPrimitive.class, RegistrationCreator.s);


	@Override
	public final Object wrap(PrimitiveSet input, PrimitiveSet source) {
		// When input.annotations maps MonitoringAnnotation to a value, MonitoredKeySetWarning.warn runs and no adapter is produced.
		if (((Map) input.annotations).get(MonitoringAnnotation.class) != null) {
			MonitoredKeySetWarning.warn();

			return null;
		}

		RegisteredPrimitive primitive = (RegisteredPrimitive) (source.getPrimitive(input.getPrimary()));

		input.getPrimary();

		// Each call that gets past the monitoring check returns a new WrappedPrimitive.
		return new WrappedPrimitive();
	}

	@Override
	public final Class getInputPrimitiveClass() {
		// Input and output classes are both RegisteredPrimitive, so wrapping keeps the primitive
		// type.
		return RegisteredPrimitive.class;
	}

	@Override
	public final Class getPrimitiveClass() {
		return RegisteredPrimitive.class;
	}

}
