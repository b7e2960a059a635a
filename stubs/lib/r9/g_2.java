package r9;

/** Stand-in for Firebase Realtime Database's internal EmptyNode that app.database.Pair names; no job runs it. */
public class g_2 {
    public static n_2 C;
}
