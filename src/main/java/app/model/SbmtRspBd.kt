package app.model

/**
 * A no-argument instance reports success with an empty message.
 */
data class SbmtRspBd(
    var success:Boolean = true,
    var msg:String = ""
)
