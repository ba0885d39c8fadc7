package unnamed;

import java.util.Map;

public final class TypeAdapterRegistration implements q28 {

	public static final TypeAdapterRegistration INSTANCE = new TypeAdapterRegistration();

	public static final PrimitiveConstructor REGISTRATION = new PrimitiveConstructor(u18.class, yx7.class, oz7.s);


	@Override
	public final Object a(PrimitiveSet input, PrimitiveSet source) {
		// When input.c maps w18 to a value, z12.c runs and no adapter is produced.
		if (((Map) input.c).get(w18.class) != null) {
			z12.c();

			return null;
		}

		yx7 primitive = (yx7) (source.q(input.D()));

		input.D();

		return new y98();
	}

	@Override
	public final Class zza() {
		return yx7.class;
	}

	@Override
	public final Class zzb() {
		return yx7.class;
	}

}
