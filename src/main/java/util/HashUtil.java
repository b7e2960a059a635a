/*
 * With hash 2, a value hashing to 3 and multiplier 31, combine returns (2 + 3) * 31 = 155;
 * overflow wraps silently.
 */
package util;

/** The hash step of the entities' hashCode (Society, HymnFav): the running hash plus the value's hash, times the multiplier. */
public final class HashUtil {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
