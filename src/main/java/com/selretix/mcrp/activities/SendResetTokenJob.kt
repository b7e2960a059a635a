/*
 * Requests a password reset for a phone number. It posts a runnable before the call, then on a 2xx
 * response posts the reset token from the body, or an empty string if there is none; otherwise it
 * posts the error body.
 */
package com.selretix.mcrp.activities

import com.google.gson.JsonObject
import app.ui.render.ActionRunnable
import app.ui.render.TaskRunnable
import app.database.TaskRunner

suspend fun sendResetToken(activity: LoginGuestActivity, phoneNumber: String) {
    activity.runOnUiThread(TaskRunnable(7, activity))

    val requestBody = JsonObject()
    requestBody.addProperty("phoneNumber", phoneNumber)

    val response = activity.viewModel?.forgotPassword(requestBody)!!

    if (response.raw().isSuccessful) {
        activity.runOnUiThread(ActionRunnable(activity, 7, response.body()?.resetToken ?: ""))
    } else {
        val apiError = response.errorBody()
        activity.runOnUiThread(TaskRunner(activity, 6, apiError))
    }
}
