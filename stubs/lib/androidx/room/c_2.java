package androidx.room;

/**
 * Stand-in for Room's invalidation tracker under the name that app.database.TaskRunner
 * kind 0 names: its observer map and the observer and wrapper types it walks.
 */
public class c_2 {
    public final p.b_2<c_3, d_2> k = new p.b_2<>();

    /** An invalidation observer. */
    public abstract static class c_3 {
    }

    /** An observer's wrapper; b hands it the invalidated tables. */
    public static class d_2 {
        /**
         * Empty here; Room's wrapper would notify its observer of matching tables.
         */
        public void b(String[] tables) {
        }
    }
}
