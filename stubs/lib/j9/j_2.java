package j9;

/** Stand-in for Firebase Realtime Database's internal Path that app.database.Pair names; no job runs it. */
public class j_2 {
    public j_2(r9.b_2 key) {
    }

    public j_2 u(j_2 child) {
        return child;
    }

    public j_2 v(r9.b_2 key) {
        return new j_2(key);
    }
}
