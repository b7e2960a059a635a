/*
 * Shows a progress dialog that cannot be cancelled on the main thread, then reads the trimmed
 * username and password from the binding and runs doLogin. Whatever the result, it dismisses the
 * dialog on the main thread. It must only run after onCreate has set binding.
 */
package com.selretix.mcrp.activities

import android.app.ProgressDialog
import com.selretix.church.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginActivity.loginCoroutine() {
    withContext(Dispatchers.Main) {
        progressDialog = ProgressDialog(this@loginCoroutine, R.style.AppCompatAlertDialogStyle)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("Logging in")
        progressDialog!!.show()
    }

    val username = binding.loginUsername.editText!!.text.toString().trim()
    // Trimming also strips leading and trailing spaces from the password.
    val password = binding.loginPassword.editText!!.text.toString().trim()

    if (doLogin(username, password)) {
        withContext(Dispatchers.Main) {
            progressDialog!!.dismiss()
        }
    } else {
        withContext(Dispatchers.Main) {
            progressDialog!!.dismiss()
        }
    }
}
