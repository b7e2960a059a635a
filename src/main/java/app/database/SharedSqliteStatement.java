package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides an avenue to share statements safely amongst multiple consumers, while providing
 * opportunities for subclasses to handle any initialization necessary to create the statement.
 */
public abstract class SharedSqliteStatement {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final Lazy statement;

    /**
     * Returns the SQL of the statement shared by all consumers of this instance.
     */
     public abstract String createQuery();

    public SharedSqliteStatement(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        // The shared statement is compiled lazily on first use
        final class StatementInitializer extends Lambda implements Function0 {
            public StatementInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SharedSqliteStatement.this.createStatement();
            }
        }
        StatementInitializer initializer = new StatementInitializer();
        this.statement = LazyKt.lazy(initializer);
    }

    /**
     * Every call compiles a new statement from createQuery; callers own any statement not taken
     * from the shared slot.
     */
    public final SupportSQLiteStatement createStatement() {
        String query = createQuery();
        RoomDatabase db = this.database;

        Intrinsics.checkNotNullParameter(query, "sql");
        // Compilation is refused on the main thread and inside a suspending transaction.
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return db.getOpenHelper().getWritableDatabase().compileStatement(query);
    }

    /**
     * Gets the shareable statement to be used. Calling this method marks the statement as
     * in use; while it is in use, a new statement is created instead.
     *
     * @return The shareable statement. This should be {@link #release(h3.f_2) released} once
     * not needed.
     */
    public final SupportSQLiteStatement acquire() {
        SupportSQLiteStatement statementAdapter;
        this.database.assertNotMainThread();
        // compareAndSet lets exactly one consumer hold the shared statement; concurrent callers
        // each get a freshly compiled one.
        if (this.inUse.compareAndSet(false, true)) {
            statementAdapter = (SupportSQLiteStatement) this.statement.getValue();
        } else {
            statementAdapter = createStatement();
        }
        return statementAdapter;
    }

    /**
     * Makes the given statement available for other consumers if it is the shared statement.
     * <p>
     * It is assumed that the caller is no longer using the {@code statement} instance.
     *
     * @param statement The statement that is no longer used by the caller.
     */
    public final void release(SupportSQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Identity comparison: releasing a fresh statement leaves the flag alone, so only the
        // holder of the shared one frees it.
        if (statement == (SupportSQLiteStatement) this.statement.getValue()) {
            this.inUse.set(false);
        }
    }
}
