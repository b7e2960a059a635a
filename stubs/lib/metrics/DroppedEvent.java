package metrics;

/**
 * Stand-in for a dropped-event record of a transport library (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class DroppedEvent {
    public enum Reason { MAX_RETRIES_REACHED }
}
