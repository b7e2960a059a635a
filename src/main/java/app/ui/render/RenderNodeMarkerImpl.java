/*
 * Stateless implementation of RenderNodeMarker that adds no members.
 */
package app.ui.render;

public final class RenderNodeMarkerImpl implements RenderNodeMarker {
}
