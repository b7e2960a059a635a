package errors;

/** Stand-in for Firebase's base exception (FirebaseException) that app.remoteconfig's exceptions extend; no job throws them. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
