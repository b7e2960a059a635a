package callback;

import java.util.concurrent.Executor;

/**
 * Stand-in for a listener that hands results on over an executor (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class ExecutorListener implements ResultSource.Listener {
    public Executor executor;
    public Object delegate;

    @Override
    public void onComplete(Object result) {
    }
}
