package callback;

import java.util.concurrent.Executor;

/** Stand-in for a library listener that hands results to a delegate on its executor. */
public class ExecutorListener implements ResultSource.Listener {
    public Executor executor;
    public Object delegate;

    @Override
    public void onComplete(Object result) {
    }
}
