/*
 * Callback that receives config update notices, or a ConfigException describing a failure.
 */
package app.remoteconfig;

import javax.annotation.Nonnull;

public interface ConfigUpdateListener {
    void onError(@Nonnull ConfigException configException);

    void onUpdate();
}
