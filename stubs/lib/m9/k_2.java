package m9;

/** Stand-in for Firebase Realtime Database's internal assertion helper that app.database.Pair calls. */
public class k_2 {
    public static void b(String message, boolean condition) {
        if (!condition) throw new AssertionError(message);
    }
}
