package r9;

/** Stand-in for Firebase Realtime Database's internal Node with the members app.database.Pair calls; no job runs it. */
public interface n_2 extends Iterable<m_2> {
    boolean D();

    n_2 N(b_2 key, n_2 child);

    n_2 r(j9.j_2 path);

    n_2 L(b_2 key);
}
