/*
 * Carries two mutable fields, defaulting to true and an empty string.
 */
package app.model

data class CloudStatus (
    var mcrpstatus:Boolean = true,
    var mcrpytid:String = ""
        )
