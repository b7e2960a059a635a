package tasks;

/**
 * Stand-in for a task's failure listener (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface FailureListener {
    void onFailure(Exception error);
}
