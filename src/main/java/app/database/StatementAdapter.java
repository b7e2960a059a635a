package app.database;

/**
 * Implements h3.f_2, the statement type SharedSqliteStatement hands out.
 */
public final class StatementAdapter implements h3.f_2 {
}
