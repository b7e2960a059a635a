package d9;

/**
 * Stand-in for the failure callback that app.database.TaskRunner kind 1 hands a task's exception.
 */
public class i_2$a implements i_2.b_2 {
    public void a(Exception e) {
    }
}
