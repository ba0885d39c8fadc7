package unnamed;

public final class RestrictionTypeMapper {
	public static ba3 fromValue(int value) {
		switch (value) {
			case 0: {
				return ba3.NOT_ALLOWED;
			}
			case 1: {
				return ba3.REQUIRE_CONSENT;
			}
			case 2: {
				return ba3.REQUIRE_LI;
			}

		}
		// Any value outside 0 to 2 ends here; sneakyThrow raises the Throwable without a checked
		// declaration.
		throw sneakyThrow(new Throwable(n13.k(value, "Invalid Value for RestrictionType: ")));
	}

	// Throws a checked Throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
