package ea;

/**
 * Stand-in for Firebase's inject.Deferred under its shrunk name; a_3 is its DeferredHandler, told
 * when the provider is there (app/database/DispatchRunnable kind 2).
 */
public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
