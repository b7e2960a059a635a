/*
 * Plain mutable holder of five string fields, each defaulting to empty.
 */
package app.model

data class NextSun(var sunID: String = "",
                   var sundate: String = "",
                   var sunmhb: String = "",
                   var suntheme: String = "",
                   var sunverses: String = "")
