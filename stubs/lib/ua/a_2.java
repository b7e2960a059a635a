package ua;

/** Stand-in for Firebase Performance's session under the name app.database.DispatchTask kind 2 names. */
public class a_2 {
}
