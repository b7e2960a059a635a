package qa;

/** Stand-in for Firebase Performance's AndroidLogger under its shrunk name (app/database/DispatchRunnable kind 3). */
public class a_2 {
}
