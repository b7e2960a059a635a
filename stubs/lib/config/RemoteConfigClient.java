package config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import abt.AbTesting;
import cache.ConfigCache;

/**
 * Stand-in for the remote config client (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class RemoteConfigClient {
    public final ConfigCache fetchedCache = new ConfigCache();
    public AbTesting abTesting;

    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        return new ArrayList<>();
    }
}
