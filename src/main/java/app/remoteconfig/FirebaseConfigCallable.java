/*
 * Callable that asks its provider, on each run, for the config named "firebase" and returns it as
 * an untyped Object.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

public final class FirebaseConfigCallable implements Callable {
    public final ConfigProvider provider;

    public FirebaseConfigCallable(ConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        return this.provider.getConfig("firebase");
    }
}
