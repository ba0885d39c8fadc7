/*
 * Maps the stored integers 0, 1 and 2 to RestrictionType values.
 */
package unnamed;

public final class RestrictionTypeMapper {
	public static RestrictionType fromValue(int value) {
		switch (value) {
			case 0: {
				return RestrictionType.NOT_ALLOWED;
			}
			case 1: {
				return RestrictionType.REQUIRE_CONSENT;
			}
			case 2: {
				return RestrictionType.REQUIRE_LI;
			}

		}
		// Any other value, such as 3, throws a checked Throwable reading "Invalid Value for
		// RestrictionType: 3", with no throws clause.
		throw sneakyThrow(new Throwable("Invalid Value for RestrictionType: " + value));
	}

	// Throws a checked Throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
