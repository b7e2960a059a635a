/*
 * Read access to one config value as a boolean, number or string.
 */
package app.remoteconfig;

public interface ConfigValue {
    boolean getBoolean();

    double getDouble();

    int getInt();

    long getLong();

    String getString();
}
