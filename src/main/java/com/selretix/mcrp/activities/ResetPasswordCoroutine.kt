package com.selretix.mcrp.activities

import android.app.ProgressDialog
import android.content.Intent
import com.google.gson.JsonObject as MemberRequestBody
import runnables.DismissDialogRunnable
import app.database.CleanupTask

/**
 * On success, opens RstPwdActivity with the reset token, marked as coming from a member.
 */
suspend fun resetPasswordCoroutine(
    oldUsrRstPwdActivity: OldUsrRstPwdActivity,
    passwordRequest: MemberRequestBody,
    dialog: ProgressDialog) {

    try{
        val response = oldUsrRstPwdActivity.apiService.resetPassword(passwordRequest)

        if (response.isSuccessful) {
            val intent = Intent(oldUsrRstPwdActivity, RstPwdActivity::class.java)
                .putExtra("token", response.body()?.resetToken)
                .putExtra("from", "member")

            oldUsrRstPwdActivity.startActivity(intent)

        } else {
            val errorBody = response.errorBody()
            oldUsrRstPwdActivity.runOnUiThread(CleanupTask(oldUsrRstPwdActivity, dialog, errorBody, 1))
        }
    }catch(e:Exception){
        e.printStackTrace()
        // Any thrown error is printed, then the dialog is dismissed on the UI thread.
        oldUsrRstPwdActivity.runOnUiThread(DismissDialogRunnable(dialog, 6, oldUsrRstPwdActivity))
    }

}
