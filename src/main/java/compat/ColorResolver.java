/*
 * A static wrapper around ContextCompat.getColor that returns a colour resource as an ARGB int;
 * the class is never instantiated.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resolves colour resources for the screens. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
