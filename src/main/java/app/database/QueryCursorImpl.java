package app.database;

/**
 * Receiver type for kind 0 in both runnables; declares no members itself.
 */
public final class QueryCursorImpl implements h3.b_2 {
}
