package ya;

/** Stand-in for Firebase Performance's memory reading under its shrunk name (app/database/DispatchRunnable kind 3). */
public class e_2 {
}
