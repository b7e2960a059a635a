package logging;

/**
 * Stand-in for Firebase Performance's logger, which app.ui.render.ActionRunnable kind 4 reads.
 */
public class PerfLogger {
}
