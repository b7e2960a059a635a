package cache;

import java.util.HashMap;

/**
 * Stand-in for a library task cache that app.ui.render.TaskRunnable kind 5 reads.
 */
public class TaskCache {
    public static final HashMap<Object, Object> tasks = new HashMap<>();
}
