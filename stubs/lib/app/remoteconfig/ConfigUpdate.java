package app.remoteconfig;

import java.util.Set;

/** Stand-in for Firebase Remote Config's ConfigUpdate that ConfigUpdateKeys extends; no job runs it. */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
