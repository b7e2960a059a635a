package geometry;

/** Stand-in for Compose's Rect that app.ui.render.RenderTreeUtils creates. */
public class Bounds {
    public final float left, top, right, bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
