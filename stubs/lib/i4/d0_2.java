package i4;

import java.util.concurrent.Semaphore;

/**
 * Stand-in for Lottie's drawable under the name that app.database.UiTask kind 1 (a Lottie
 * lambda merged into the app's runnable) names: the progress lock, the composition layer and the
 * animator whose value it reads.
 */
public class d0_2 {
    public final Semaphore g0 = new Semaphore(1);
    public q4.c_2 M;
    public final a_2 z = new a_2();

    /** The drawable's animator; c is its current progress. */
    public static class a_2 {
        public float c() {
            return 0f;
        }
    }
}
