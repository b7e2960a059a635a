package tasks;

/**
 * Stand-in for a continuation run on a task's result (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface TaskContinuation {
    Object applyActivatedConfigs(TaskResult task);
}
