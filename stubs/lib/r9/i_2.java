package r9;

/** Stand-in for Firebase Realtime Database's internal IndexedNode: y is its node. */
public class i_2 {
    public n_2 y;
}
