package dispatch;

/**
 * Stand-in for a task that hands a value to a delegate (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class DispatchTask implements Runnable {
    public final Object delegate;
    public final int kind;
    public final Object value;

    public DispatchTask(Object delegate, int kind, Object value) {
        this.delegate = delegate;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
