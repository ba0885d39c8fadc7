package unnamed;

/** An API call's failure, with its message and code. */
public class ApiError extends Exception {
    public final int code;

    public ApiError() {
        this.code = 0;
    }

    public ApiError(String message, int code) {
        super(message);
        this.code = code;
    }
}
