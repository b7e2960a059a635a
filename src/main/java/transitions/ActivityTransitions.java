/*
 * Static helpers shared across screens. Two of them play window animations on an Activity. The
 * third finds a view by id and is called by the binding classes' inflate and bind methods.
 */
package transitions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.selretix.church.R;

/** The screens' open and close animations, and the view lookup their bindings use. */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    /** Plays the open animation; call it right after startActivity. */
    public static void applyTransition(Context context) {
        // A context that is not an Activity is skipped without error, so no animation plays and
        // nothing throws.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.animate_in_out_enter, R.anim.animate_in_out_exit);
        }
    }

    /** Plays the close animation; call it right after finish. */
    public static void applyExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /** The descendant of root (or root itself) with the given id, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        // Delegates to the AndroidX lookup. The bindings treat a null result as a missing layout
        // view and throw.
        return ViewBindings.findChildViewById(root, id);
    }
}
