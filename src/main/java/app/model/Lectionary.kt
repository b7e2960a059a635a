/*
 * Holds one lectionary entry as mutable strings: an id, date, theme, Sunday name, readings,
 * verses, colour code and lecmhb.
 */
package app.model

/**
 * Every field defaults to an empty string, so Lectionary() can be built with no arguments and
 * filled in later.
 */
data  class Lectionary(var lecid: String = "",
                       var lecdate: String = "",
                       var lectheme: String = "",
                       var lec_sunday_name: String = "",
                       var lecOT: String = "",
                       var lecPsalm: String = "",
                       var lecNT: String = "",
                       var lecGospel: String = "",
                       var lecVerses: String = "",
                       var lecColorCode: String = "",
                       var lecmhb: String = "")
