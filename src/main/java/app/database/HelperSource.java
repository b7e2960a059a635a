package app.database;

/**
 * Gives access to the h3.c_2 helper behind an object; DatabaseHelper's implementation returns
 * null.
 */
public interface HelperSource {
    h3.c_2 getOpenHelper();
}
