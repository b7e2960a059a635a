/*
 * Stateless singleton that calls destroyDisplayListData on whatever RenderNode it is given.
 */
package app.ui.render;

import android.view.RenderNode;

public final class DisplayListDestroyer {
    public static final DisplayListDestroyer instance = new DisplayListDestroyer();

    public final void destroy(RenderNode renderNode) {
        renderNode.destroyDisplayListData();
    }
}
