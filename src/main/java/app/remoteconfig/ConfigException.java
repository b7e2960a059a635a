/*
 * Base config error; the Throwable constructor supplies a fixed parse-failure message, and the int
 * constructor passes only its message on.
 */
package app.remoteconfig;

import errors.BaseException;

public class ConfigException extends BaseException {
    public ConfigException(String str, Exception exc) {
        super(str, exc);
    }

    public ConfigException(String str, int i) {
        super(str);
    }

    public ConfigException(Throwable th) {
        super("Unable to parse config update message.", th);
    }
}
