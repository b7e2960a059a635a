package r9;

/** Stand-in for Firebase Realtime Database's internal ChildKey that app.database.Pair names. */
public class b_2 {
}
