package app.threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs Runnables on the Main (UI) Thread using a Handler.
 * <p>
 * Usage:
 * <pre>
 *   MainThreadExecutor.INSTANCE.execute(() -> {
 *       textView.setText("Updated on main thread");
 *   });
 * </pre>
 */
public enum MainThreadExecutor implements Executor {
    /**
     * A single enum constant gives one process-wide executor, created once when the class loads.
     */
    INSTANCE;

    @SuppressLint("ThreadPoolCreation")
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // Always posts and never runs inline, so the command runs later even when called from the
        // main thread.
        mainHandler.post(command);
    }
}
