package units;

/** Stand-in for Compose's Density that app.ui.render.RenderNodeApi names. */
public interface ScreenDensity {
    float getDensity();
}
