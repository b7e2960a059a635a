package workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's constraint-tracking worker state, whose fields are private in the
 * library: the lock, the constraints-unmet flag and the result future that
 * app.ui.render.ActionRunnable kind 2 (a WorkManager lambda merged into the app's runnable) uses.
 */
public class ConstraintTrackingWorker {
    public final Object D = new Object();
    public boolean E;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
}
