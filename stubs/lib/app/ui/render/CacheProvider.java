package app.ui.render;

/** Stand-in for the Compose interface that CacheHolder implements. */
public interface CacheProvider {
}
