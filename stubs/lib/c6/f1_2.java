package c6;

/** Stand-in for the library dialog owner that app.database.Pair's kind 3 holds; no job runs it. */
public class f1_2 {
}
