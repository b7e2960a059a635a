/*
 * Singleton that removes a View's render effect by calling ViewApiHelper.clearRenderEffect, which
 * sets the effect to null.
 */
package app.ui.render;

import android.view.View;

import graphics.RenderEffectSpec;

public final class RenderEffectClearer {
    public static final RenderEffectClearer instance = new RenderEffectClearer();

    public final void clearEffect(View view, RenderEffectSpec renderEffect) {
        ViewApiHelper.clearRenderEffect(view);
    }
}
