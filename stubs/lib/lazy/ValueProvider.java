package lazy;

/**
 * Stand-in for a provider of one value (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface ValueProvider {
    Object get();
}
