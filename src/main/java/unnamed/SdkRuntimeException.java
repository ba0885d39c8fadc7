/*
 * Unchecked exception carrying an optional message, adding nothing to RuntimeException.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException() {
    }

    public SdkRuntimeException(String str) {
        super(str);
    }
}
