/*
 * Stateless singleton that passes reads and writes of a RenderNode's ambient and spot shadow
 * colors straight to the node. Colors are ARGB ints, handed to RenderNode unchanged.
 */
package app.ui.render;

import android.view.RenderNode;

public final class ShadowColors {
    public static final ShadowColors INSTANCE = new ShadowColors();

    public final int getAmbientShadow(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int getSpotShadow(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void setAmbientShadow(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public final void setSpotShadow(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }
}
