/*
 * Reports an outcome as a success flag, true by default, plus a message.
 */
package app.model

data class SubmitResponse(
    var success:Boolean = true,
    var msg:String = ""
)
