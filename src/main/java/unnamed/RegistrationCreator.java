package unnamed;

/** How the keys of a registered type are made. */
public final class RegistrationCreator {
    /** Keys are made by the registration's creator. */
    public static final RegistrationCreator s = new RegistrationCreator();

    private RegistrationCreator() {
    }
}
