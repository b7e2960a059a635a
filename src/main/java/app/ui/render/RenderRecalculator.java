/*
 * No-argument lambda that holds one RenderTreeNode. When invoked, it reads that node's start and
 * end animation specs and alpha values, and returns Unit when neither animation spec is set.
 */
package app.ui.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import motion.AnimationSpec;

public final class RenderRecalculator extends Lambda implements Function0 {
    public final RenderTreeNode state;

    public RenderRecalculator(ConnectivityFlow owner, RenderTreeNode state) {
        // Calling super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        RenderTreeNode state = this.state;
        AnimationSpec snapAnim = state.startAnimation;
        AnimationSpec endAnim = state.endAnimation;
        Float snapValue = state.startAlpha;
        Float endValue = state.endAlpha;
        if (snapAnim != null && snapValue != null) {
            throw null;
        } else if (endAnim != null && endValue != null) {
            throw null;
        } else if (snapAnim != null) {
            throw null;
        } else if (endAnim != null) {
            throw null;
        } else {
            return Unit.INSTANCE;
        }
    }
}
