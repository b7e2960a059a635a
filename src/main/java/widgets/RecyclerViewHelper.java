/*
 * Static-only: the private constructor keeps the class from being instantiated.
 */
package widgets;

import androidx.recyclerview.widget.RecyclerView;

/** Settings shared by the long hymn lists. */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    /** The rows never change the list's own size, and more of them are kept for fast scrolling. */
    public static void configure(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // Twenty off-screen rows stay bound in the cache rather than RecyclerView's default two,
        // trading memory for fewer rebinds.
        recyclerView.setItemViewCacheSize(20);
    }
}
