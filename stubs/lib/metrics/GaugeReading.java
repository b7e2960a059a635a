package metrics;

/**
 * Stand-in for a Firebase Performance gauge reading, which app.ui.render.ActionRunnable kind 4
 * stores.
 */
public class GaugeReading {
}
