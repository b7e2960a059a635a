package graphics;

/** Stand-in for Compose's graphics Canvas that app.ui.render.RenderNodeApi names. */
public interface DrawTarget {
}
