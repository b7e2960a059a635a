package component;

/**
 * Stand-in for a component handed out by a provider (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface ProvidedComponent {
}
