package android.view;

/**
 * Stand-in for the platform's hidden android.view.RenderNode of API 23-28 (android.graphics.RenderNode
 * since API 29; SDK 35 no longer has this one), with the members app.ui.render's copies of Compose
 * internals call. No job runs them.
 */
public class RenderNode {
    private int ambientShadowColor;
    private int spotShadowColor;

    /**
     * Empty here, whereas the platform's RenderNode frees its native display list.
     */
    public void destroyDisplayListData() {
    }

    public void discardDisplayList() {
    }

    public int getAmbientShadowColor() {
        return ambientShadowColor;
    }

    public boolean setAmbientShadowColor(int color) {
        ambientShadowColor = color;
        return true;
    }

    public int getSpotShadowColor() {
        return spotShadowColor;
    }

    public boolean setSpotShadowColor(int color) {
        spotShadowColor = color;
        return true;
    }
}
