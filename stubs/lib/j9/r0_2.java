package j9;

import java.util.List;

/** Stand-in for Firebase Realtime Database's internal WriteTree that app.database.Pair names; no job runs it. */
public class r0_2 {
    public c_2 a = new c_2();

    public r9.n_2 a(j_2 path, r9.n_2 node, List<Long> excluded, boolean includeHidden) {
        return node;
    }
}
