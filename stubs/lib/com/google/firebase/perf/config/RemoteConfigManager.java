package com.google.firebase.perf.config;

/** Stand-in for Firebase Performance's remote config manager (no served package): it keeps no config. */
public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }

    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
