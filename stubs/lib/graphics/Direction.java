package graphics;

/** Stand-in for Compose's LayoutDirection that app.ui.render.RenderNodeApi names. */
public enum Direction { Ltr, Rtl }
