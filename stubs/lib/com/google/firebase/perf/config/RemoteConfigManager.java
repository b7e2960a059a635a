package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's remote config manager (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class RemoteConfigManager {
    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
