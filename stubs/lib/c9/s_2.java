package c9;

import lazy.LazyValue;
import lazy.ValueProvider;

/**
 * Stand-in for Firebase's OptionalProvider (firebase-components, not a dependency here) under the
 * name app/database/DispatchRunnable (kind 2) uses: a pending handler (a) and the delegate
 * provider (b), which is d until one is provided.
 */
public class s_2 {
    public static final ValueProvider d = () -> null;
    public LazyValue.Handler a;
    public volatile ValueProvider b = d;
}
