package node;

/**
 * Stand-in for a UI-toolkit constant that app.ui.render.TaskRunnable kind 0 reads.
 */
public class NodeConstants {
    public static final int DEFAULT_VALUE = 0;
}
