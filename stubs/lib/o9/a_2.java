package o9;

/** Stand-in for Firebase Realtime Database's internal CacheNode that app.database.Pair names; no job runs it. */
public class a_2 {
    public r9.i_2 a = new r9.i_2();

    public boolean a(r9.b_2 key) {
        return false;
    }
}
