package v0

import android.graphics.Typeface

/*
 * Stand-ins for Compose text's font-resolution internals that
 * v0.ResolveTypefaceLambda names; no job runs them.
 */

/** A typeface request: the font family, the weight and the style. */
class TypefaceRequest(@JvmField val fontFamily: Any?, @JvmField val fontWeight: Int, @JvmField val fontStyle: Int)

/** The font family resolver; platformAdapter's a loads typefaces. */
class FontFamilyResolver(@JvmField val platformAdapter: Adapter) {
    class Adapter(@JvmField val a: Typefaces)

    class Typefaces {
        /**
         * b and f ignore the weight here, whereas Compose's platform typefaces apply the requested
         * weight on Android 9 and later.
         */
        fun b(weight: Int, style: Int): Typeface = Typeface.defaultFromStyle(style)

        fun f(family: o_2, weight: Int, style: Int): Typeface = Typeface.create(family.name, style)
    }
}

/** The default font family. */
class c_2

/** A font list family (not loaded here). */
class l_2

/** A generic (named) font family. */
class o_2(@JvmField val name: String)

/** A loaded font family. */
class p_2

/** The resolved typeface holder. */
class w_2 {
    class a_2(@JvmField val typeface: Typeface, @JvmField val cacheable: Boolean)
}
