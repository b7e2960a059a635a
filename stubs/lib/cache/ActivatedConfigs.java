package cache;

import org.json.JSONArray;

/**
 * Stand-in for the activated remote config values (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class ActivatedConfigs {
    public JSONArray experiments = new JSONArray();
}
