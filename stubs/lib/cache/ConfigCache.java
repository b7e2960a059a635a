package cache;

import java.util.HashMap;
import java.util.Map;

import tasks.TaskResult;

/**
 * Stand-in for remote config's on-disk cache (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class ConfigCache {
    public TaskResult cachedTask;
    public final Map<String, Object> storage = new HashMap<>();
}
