package app.ui.render;

/** Stand-in for the Compose marker interface that RenderNodeMarkerImpl implements. */
public interface RenderNodeMarker {
}
