/*
 * Holds a fixed array of four attribute resource ids in a set order.
 */
package app.theme;

/**
 * Attribute resource ids.
 */
public final class ThemeAttrs {
    public static final int[] attrIds = new int[]{2130968809, 2130968810, 2130968811, 2130968812};
}
