package l5;

/** Stand-in for Google datatransport's internal CreationContextFactory that app.database.Pair passes. */
public class i_2 {
}
