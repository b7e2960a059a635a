/*
 * Describes a tool as a name, subname, cover and a list of pages. Each page holds a title, a
 * subtitle and five bottom texts with five matching headers. Every field is a plain value with a
 * default, so an instance can be built from any subset of named arguments.
 */
package app.model

/**
 * Omitted text fields default to an empty string but may still be set to null. toolPages defaults
 * to null, not an empty list.
 */
data class Tool (
        val toolName: String? = "",
        val toolSubname: String? = "",
        val toolCover: String? = "",
        val toolPages: List<Pages>? = null
)
{
    data class Pages(
            val pageTitle: String? = "",
            val pageSubtitle: String? = "",
            val pageBottomText1: String? = "",
            val pageBottomText2: String? = "",
            val pageBottomText3: String? = "",
            val pageBottomText4: String? = "",
            val pageBottomText5: String? = "",
            val pageBottomTextHeader1: String? = "",
            val pageBottomTextHeader2: String? = "",
            val pageBottomTextHeader3: String? = "",
            val pageBottomTextHeader4: String? = "",
            val pageBottomTextHeader5: String? = ""
    )
}
