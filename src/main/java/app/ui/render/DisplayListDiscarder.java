/*
 * Stateless singleton that calls discardDisplayList on a given RenderNode, which clears that
 * node's recorded display list.
 */
package app.ui.render;

import android.view.RenderNode;

public final class DisplayListDiscarder {
    public static final DisplayListDiscarder INSTANCE = new DisplayListDiscarder();

    public final void discard(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
