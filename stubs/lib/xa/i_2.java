package xa;

/** Stand-in for Firebase Performance's Timer under its shrunk name (app/database/DispatchRunnable kind 3). */
public class i_2 {
}
