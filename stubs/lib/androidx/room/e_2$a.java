package androidx.room;

/**
 * Stand-in for the invalidation client's own observer, which app.database.TaskRunner kind 0 skips.
 */
public class e_2$a extends c_2.c_3 {
}
