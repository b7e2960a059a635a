package app.database;

/**
 * Implements h3.d_2 and declares no members of its own.
 */
public final class OpenHelperAdapter implements h3.d_2 {
}
