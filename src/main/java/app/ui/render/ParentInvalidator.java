/*
 * Reports a RenderView to its parent as invalidated, passing the view as both the child and the
 * target. A detached view with no parent is skipped.
 */
package app.ui.render;

import android.view.ViewParent;

public final class ParentInvalidator {
    public static final ParentInvalidator instance = new ParentInvalidator();

    public final void invalidateParent(RenderView renderView) {
        ViewParent viewParent = renderView.getParent();
        if (viewParent != null) {
            viewParent.onDescendantInvalidated(renderView, renderView);
        }
    }
}
