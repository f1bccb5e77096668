/*
 * Checked exception that keeps an integer error code and also puts it in its message.
 */
package signals;

public final class SignalsException extends Exception {

    private final int errorCode;

    public SignalsException(final int errorCode) {
        super("Age signals error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
