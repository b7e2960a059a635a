package lazy;

/**
 * Stand-in for a lazily provided value (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class LazyValue {
    public interface Handler {
        void setResult(ValueProvider provider);
    }
}
