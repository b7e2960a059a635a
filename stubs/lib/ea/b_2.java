package ea;

/** Stand-in for Firebase's inject.Provider under its shrunk name (app/database/DispatchRunnable kind 2). */
public interface b_2 {
}
