package androidx.room;

/**
 * Stand-in for Room's multi-instance invalidation client under the name that
 * app.database.TaskRunner kind 0 (a Room lambda merged into the app's runnable) names: only the
 * tracker field it reads. Nothing in the app creates one.
 */
public class e_2 {
    public c_2 b;
}
