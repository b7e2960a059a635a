/*
 * Config error carrying an int status code; constructors take code and message in either order, or
 * wrap a cause.
 */
package app.remoteconfig;

public final class StatusException extends ConfigException {
    public final int code;

    public StatusException(int code, String message) {
        super(message, 0);
        this.code = code;
    }

    public StatusException(String str) {
        super(str, 0);
        // With no code given, -1 is stored as the status.
        this.code = -1;
    }

    public StatusException(int i, String str, StatusException statusException) {
        super(str, statusException);
        this.code = i;
    }

    public StatusException(String message, int code) {
        super(message, 0);
        this.code = code;
    }
}
