/*
 * Singleton that attaches a ViewTranslationCallback to a View, or clears it, by calling the View's
 * own setter and clearer.
 */
package app.ui.render;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ViewTranslationCallbacks {
    public static final ViewTranslationCallbacks instance = new ViewTranslationCallbacks();

    public final void setCallback(View view, ViewTranslationCallback viewTranslationCallback) {
        view.setViewTranslationCallback(viewTranslationCallback);
    }

    public final void clearCallback(View view) {
        view.clearViewTranslationCallback();
    }
}
