/*
 * Registers a guest, saves the returned guest, records the email and requests an OTP. Failure at
 * either network step shows the "title" field of the JSON error body through ActionRunnable on the
 * UI thread. Success runs TaskRunnable and opens OTPActivity marked as coming from "guest".
 */
package com.selretix.mcrp.activities

import android.content.Intent
import app.location.UserPreferences
import app.model.RegisterGuestBody
import app.ui.render.ActionRunnable
import app.ui.render.TaskRunnable
import org.json.JSONObject

class RegisterGuestJob(
    private val activity: RegisterGuestActivity,
    private val request: RegisterGuestBody
) {

    suspend fun invokeSuspend() {
        val res = activity.apiService?.registerGuest(request)!!
        if (!res.isSuccessful) {
            val err = res.errorBody()?.string()
            val obj = if (err != null) JSONObject(err) else null
            // For example, an error body {"title":"Email taken"} yields "Email taken", and a null
            // body yields the fallback text.
            val message = obj?.getString("title") ?: "An unknown error occurred"
            // Returning here means no guest data is saved and no OTP is requested.
            return activity.runOnUiThread(ActionRunnable(activity, 8, message))
        }

        val preferences = UserPreferences.getInstance(activity)
        preferences?.saveGuest(res.body()!!)

        // A second getInstance call is used to edit the raw prefs directly, storing the email
        // under "guest_usr" and dropping "guest_ps".
        val loginPreferences = UserPreferences.getInstance(activity)
        if (loginPreferences != null) {
            val editor = loginPreferences.prefs.edit()
            editor.putString("guest_usr", request.email)
            editor.remove("guest_ps")
            editor.apply()
        }

        // The OTP is requested only after the guest has been saved, and a null response is handled
        // as a failure.
        val resOtp = activity.apiService?.requestOtp()
        if (resOtp != null && resOtp.isSuccessful) {
            activity.runOnUiThread(TaskRunnable(8, activity))

            val intent = Intent(activity, OTPActivity::class.java).putExtra("from", "guest")

            activity.startActivity(intent)
            // Finishing after the start removes the registration screen from the back stack.
            activity.finish()
        } else {
            val err = resOtp?.errorBody()?.string()
            val obj = if (err != null) JSONObject(err) else null
            val message = obj?.getString("title") ?: "An unknown error occurred"

            activity.runOnUiThread(ActionRunnable(activity, 8, message))
        }
    }

}
