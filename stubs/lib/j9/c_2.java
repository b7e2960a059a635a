package j9;

/** Stand-in for Firebase Realtime Database's internal CompoundWrite that app.database.Pair names; no job runs it. */
public class c_2 {
    public m9.d_2 y = new m9.d_2();

    public c_2 l(j_2 path) {
        return this;
    }

    public r9.n_2 u(j_2 path) {
        return null;
    }

    public r9.n_2 g(r9.n_2 node) {
        return node;
    }
}
