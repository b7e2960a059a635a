package app.database;

import app.database.p_2;
import app.database.t_2;

/**
 * Binds an item to a shared statement and always releases the statement afterwards.
 */
public abstract class StatementExecutor extends t_2 {

    public StatementExecutor(p_2 database, int mode) {
        super(database);
        id.j_2.f("database", database);
    }

    public abstract void bind(h3.f_2 statement, Object item);

    /**
     * d(stmt) sits in finally, so the shared statement is handed back even when bind or y()
     * throws.
     */
    public final void execute(Object item) {
        h3.f_2 stmt = a();
        try {
            bind(stmt, item);
            stmt.y();
        } finally {
            d(stmt);
        }
    }

    /**
     * Same contract as execute, except the bound statement is finished with x0() instead of y().
     */
    public final void executeInsert(Object item) {
        h3.f_2 stmt = a();
        try {
            bind(stmt, item);
            stmt.x0();
        } finally {
            d(stmt);
        }
    }

}
