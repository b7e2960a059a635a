package app.ui.render;

import android.util.LongSparseArray;

/**
 * Stand-in for the UI toolkit's accessibility owner that app.ui.render's copies of toolkit
 * internals name (ActionRunnable and TaskRunnable kind 0, RenderRecalculator); no served package
 * has it under this name. Only the members they call.
 */
public class ConnectivityFlow {

    /** Hands view-translation responses to the owner. */
    public static final class TranslationHelper {
        public static void handleResponses(ConnectivityFlow flow, LongSparseArray<?> responses) {
        }
    }
}
