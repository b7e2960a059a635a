package transport;

/**
 * Stand-in for a payload encoding of a transport library (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class PayloadEncoding {
}
