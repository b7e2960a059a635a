package r9;

/** Stand-in for Firebase Realtime Database's internal NamedNode: a key and its node. */
public class m_2 {
    public final b_2 a;
    public final n_2 b;

    public m_2(b_2 a, n_2 b) {
        this.a = a;
        this.b = b;
    }
}
