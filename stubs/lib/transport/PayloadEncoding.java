package transport;

/**
 * Stand-in for a payload encoding of a transport library (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class PayloadEncoding {
}
