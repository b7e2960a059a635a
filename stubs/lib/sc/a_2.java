package sc;

/** Stand-in for the Provider that app.database.Pair's datatransport factory reads. */
public interface a_2 {
    Object get();
}
