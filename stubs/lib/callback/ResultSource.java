package callback;

/**
 * Stand-in for a source of results with listeners (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface ResultSource {
    interface Listener {
        void onComplete(Object result);
    }
}
