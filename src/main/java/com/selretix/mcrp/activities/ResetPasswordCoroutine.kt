/*
 * Holds the two network steps of the password flow. resetPasswordCoroutine sends the old-user
 * request through OldUsrRstPwdActivity's client and, on success, opens RstPwdActivity with the
 * returned reset token. ResetPasswordCoroutine then sends the new password from RstPwdActivity and
 * opens a login screen. Each either hides its progress dialog itself or passes it to the error
 * handling.
 */
package com.selretix.mcrp.activities

import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import app.database.CleanupTask
import app.location.MessageDialogs
import app.location.NetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetPasswordCoroutine(
    oldUsrRstPwdActivity: OldUsrRstPwdActivity,
    passwordRequest: JsonObject,
    dialog: ProgressDialog) {

    try{
        val response = oldUsrRstPwdActivity.apiService.resetPassword(passwordRequest)

        if (response.isSuccessful) {
            // A null body gives a null token extra.
            val intent = Intent(oldUsrRstPwdActivity, RstPwdActivity::class.java)
                .putExtra("token", response.body()?.resetToken)
                .putExtra("from", "member")

            dialog.dismiss()
            oldUsrRstPwdActivity.startActivity(intent)

        } else {
            val errorBody = response.errorBody()
            // The error body and the dialog go to CleanupTask, run on the UI thread.
            oldUsrRstPwdActivity.runOnUiThread(CleanupTask(oldUsrRstPwdActivity, dialog, errorBody, 1))
        }
    }catch(e:Exception){
        // Any exception from the call or the intent only prints a stack trace and hides the
        // dialog.
        e.printStackTrace()
        oldUsrRstPwdActivity.runOnUiThread { dialog.dismiss() }
    }

}

class ResetPasswordCoroutine(private val activity: RstPwdActivity, private val password : String) {

    suspend fun execute() {
        // isFresh picks the endpoint: changePassword sends only newPassword, while resetPassword
        // sends the stored token together with the password.
        val response = if (activity.isFresh) {
            val body = JsonObject()
            body.addProperty("newPassword", password)

            activity.apiService.changePassword(body)
        } else {
            val body = JsonObject()
            body.addProperty("token", activity.token)
            body.addProperty("password", password)

            activity.apiService.resetPassword(body)
        }

        // Checks the raw HTTP response, which is true for codes 200 to 299.
        if (response.raw().isSuccessful) {
            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                activity.prg.dismiss()

                val message = response.body()?.message
                Toast.makeText(activity, "🎉 $message", Toast.LENGTH_LONG).show()
                // finish removes this screen, so going back from the login screen does not return
                // here.
                activity.finish()
                val intent = if(activity.from == "member") {
                    Intent(activity, LoginActivity::class.java)
                } else {
                    Intent(activity, LoginGuestActivity::class.java)
                }
                activity.startActivity(intent)
            }
        } else {
            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                activity.prg.dismiss()
                MessageDialogs.showServerError(response.errorBody(), activity)
            }
        }
    }
}
