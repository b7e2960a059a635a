/*
 * Config error whose fixed message reports a throttled fetch.
 */
package app.remoteconfig;

public final class ThrottledException extends ConfigException {
    public ThrottledException() {
        super("Fetch was throttled.", 0);
    }
}
