package c9;

/**
 * Stand-in for Firebase's OptionalProvider (firebase-components, not a dependency here) under the
 * shrunk name app/database/DispatchRunnable (kind 2) uses: a pending handler (a) and the delegate
 * provider (b), which is d until one is provided.
 */
public class s_2 {
    public static final ea.b_2 d = new ea.b_2() {
    };
    public ea.a_2.a_3 a;
    public volatile ea.b_2 b = d;
}
