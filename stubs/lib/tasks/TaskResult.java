package tasks;

/**
 * Stand-in for a finished task (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class TaskResult {
    private final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Object getResult() {
        return result;
    }
}
