/*
 * Config update holding the set of changed keys; equality and hashing depend on that set alone.
 */
package app.remoteconfig;

import java.util.HashSet;
import java.util.Set;

public final class ConfigUpdateKeys extends ConfigUpdate {
    public final Set<String> updatedKeys;

    public ConfigUpdateKeys(HashSet hashSet) {
        // The given set is stored as is, not copied, so later changes to it show through
        // getUpdatedKeys.
        this.updatedKeys = hashSet;
    }

    @Override
    public final Set<String> getUpdatedKeys() {
        return this.updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ConfigUpdate whose key set is equal counts as equal, even an instance of another
        // subclass.
        if (obj instanceof ConfigUpdate) {
            return this.updatedKeys.equals(((ConfigUpdate) obj).getUpdatedKeys());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The set's hash is XORed with 1000003; for example, an empty set hashes to 0 ^ 1000003 =
        // 1000003.
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
