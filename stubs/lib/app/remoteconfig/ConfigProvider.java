package app.remoteconfig;

/** Stand-in for the Firebase Remote Config component provider that FirebaseConfigCallable asks; no job runs it. */
public interface ConfigProvider {
    Object getConfig(String namespace);
}
