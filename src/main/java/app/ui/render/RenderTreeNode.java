/*
 * Tree node identified by an integer key that holds a list of child nodes. Its optional start and
 * end alpha values and animation specs start out null and are read by RenderRecalculator.
 */
package app.ui.render;

import java.util.ArrayList;
import java.util.List;

import motion.AnimationSpec;
import node.ValidatableScope;

public final class RenderTreeNode implements ValidatableScope {
    public final int key;

    public final List<RenderTreeNode> children;

    public Float startAlpha;

    public Float endAlpha;

    public AnimationSpec startAnimation;

    public AnimationSpec endAnimation;

    /**
     * True only when this node appears in its own children list; List.contains compares elements
     * with equals.
     */
    @Override
    public final boolean containsSelf() {
        return this.children.contains(this);
    }

    public RenderTreeNode(int key, ArrayList children) {
        this.key = key;
        this.children = children;
        this.startAlpha = null;
        this.endAlpha = null;
        this.startAnimation = null;
        this.endAnimation = null;
    }
}
