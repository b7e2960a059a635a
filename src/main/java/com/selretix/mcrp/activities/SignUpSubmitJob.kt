/*
 * Submits the sign-up JSON through the view model and then, on the main thread, always dismisses
 * the progress dialog. Success shows a toast saying activation is pending and closes the screen,
 * and failure shows the server error.
 */
package com.selretix.mcrp.activities

import android.widget.Toast
import app.location.MessageDialogs
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpSubmitJob(
    private val activity: SignUpActivity,
    private val request: JsonObject
) {

    suspend fun invokeSuspend() {
        val result = activity.viewModel?.signUp(request)
        // A null result, for example when viewModel is null, takes the failure branch.
        if (result != null && result.isSuccessful) withContext(Dispatchers.Main) {
            activity.progressDialog!!.dismiss()
            Toast.makeText(activity, "Account registration successful, pending activation", Toast.LENGTH_LONG).show()
            activity.finish()
        } else {
            val error = result?.errorBody()
            withContext(Dispatchers.Main) {
                activity.progressDialog!!.dismiss()
                MessageDialogs.showServerError(error!!, activity)
            }
        }
    }

}
