/*
 * Config error whose fixed message says the server could not be reached.
 */
package app.remoteconfig;

public final class ConnectionFailedException extends ConfigException {
    public ConnectionFailedException() {
        super("Unable to connect to the server. Check your connection and try again.", 0);
    }
}
