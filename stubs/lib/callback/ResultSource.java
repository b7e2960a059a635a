package callback;

/** Stand-in for a library's result source; only its listener type is named. */
public interface ResultSource {
    interface Listener {
        void onComplete(Object result);
    }
}
