/*
 * A one-argument function that resolves synchronously. It reads the request's family, weight and
 * style, picks a Typeface through the typefaces object held by the resolver's platformAdapter, and
 * returns it passed to w_2.a_2 with true. Which call loads the Typeface depends only on the
 * family's runtime type.
 */
package v0

import android.graphics.Typeface
import kotlin.jvm.internal.Lambda

/**
 * Resolves the request's font family to a Typeface using its weight and style, then wraps it for
 * the caller.
 */
class ResolveTypefaceLambda(private val resolver: FontFamilyResolver, private val request: TypefaceRequest) : Lambda<Any>(1), ((Any?) -> Unit) -> Any {
    override fun invoke(callback: (Any?) -> Unit): Any {
        val fontFamily = request.fontFamily
        // An l_2 family stops resolution before the adapter is even read.
        if (fontFamily is l_2) {
            throw NullPointerException()
        }
        val adapter = resolver.platformAdapter
        // No family or the default family resolves to the platform default typeface
        val isDefault = fontFamily == null || fontFamily is c_2
        val typefaces = adapter.a
        val style = request.fontStyle
        val weight = request.fontWeight
        val typeface: Typeface
        // Example: a request with no fontFamily takes this branch and calls b with weight and
        // style alone, while an o_2 family is also handed to f.
        if (isDefault) {
            typeface = typefaces.b(weight, style)
        } else if (fontFamily is o_2) {
            typeface = typefaces.f(fontFamily, weight, style)
        } else {
            // Only o_2 families load here; any other family type ends in an exception.
            if (fontFamily is p_2) {
                throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface")
            }
            throw IllegalStateException("Could not load font")
        }
        return w_2.a_2(typeface, true)
    }
}
