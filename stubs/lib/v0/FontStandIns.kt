package v0

import android.graphics.Typeface

/*
 * Stand-ins for Compose text's font-resolution internals (shrunk names) that v0.h_2 names; no job
 * runs them.
 */

/** A typeface request: a the font family, b the weight, c the style. */
class t_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)

/** The resolver; c is its platform adapter, whose a loads typefaces. */
class i_2(@JvmField val c: Adapter) {
    class Adapter(@JvmField val a: Typefaces)

    class Typefaces {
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
