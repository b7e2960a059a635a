package graphics;

/** Stand-in for Compose's RenderEffect that app.ui.render.RenderEffectClearer takes. */
public class RenderEffectSpec {
}
