/*
 * Static lookup that finds a RenderTreeNode by key in a list of nodes.
 */
package app.ui.render;

import geometry.Bounds;

import java.util.ArrayList;

public final class RenderTreeUtils {

    static {
        new Bounds(0.0f, 0.0f, 10.0f, 10.0f);
    }

    /**
     * Linear scan that returns the first node whose key matches, or null when none matches or the
     * list is empty. For example, with keys 3, 7, 7 and a search key of 7, it returns the node at
     * index 1.
     */
    public static final RenderTreeNode findById(int key, ArrayList group) {
        RenderTreeNode node = null;
        int index = 0;
        int leafCount = group.size();
        while (true) {
            if (!(index < leafCount)) {
                break;
            }
            if (((RenderTreeNode) group.get(index)).key != key) {
                index++;
            } else {
                node = (RenderTreeNode) group.get(index);
                break;
            }
        }
        return node;
    }
}
