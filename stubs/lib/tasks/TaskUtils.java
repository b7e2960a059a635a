package tasks;

/**
 * Stand-in for task helpers (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public final class TaskUtils {
    public static TaskResult completed(Object result) {
        return new TaskResult(result);
    }
}
