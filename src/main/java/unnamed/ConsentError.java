package unnamed;

/** A failure of the consent form: a code and its description. */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConsentError(" + code + "): " + message;
    }
}
