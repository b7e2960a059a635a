package app.database;

/**
 * Implements both h3.c_2 and HelperSource, but getOpenHelper returns null rather than this
 * instance.
 */
public final class DatabaseHelper implements h3.c_2, HelperSource {
    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final h3.c_2 getOpenHelper() {
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final h3.b_2 w0() {
        throw null;
    }

    public static final class Connection implements h3.b_2 {
        @Override
        public final void close() {
            throw null;
        }
    }
}
