package d9;

/**
 * Stand-in for a library executor's failure-callback holder under the name that
 * app.database.TaskRunner kind 1 names (a library lambda merged into the app's runnable).
 */
public class i_2 {
    /** The callback type the runnable is handed. */
    public interface b_2 {
    }
}
