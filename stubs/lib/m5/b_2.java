package m5;

/** Stand-in for Google datatransport's internal Factory that app.database.Pair implements. */
public interface b_2 {
    Object get();
}
