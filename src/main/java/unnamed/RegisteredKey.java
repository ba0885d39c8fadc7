package unnamed;

/** A key or primitive type of the registration. */
public class RegisteredKey {
}
