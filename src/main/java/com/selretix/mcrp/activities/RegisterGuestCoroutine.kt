/*
 * Shows progress on the UI thread through ShowProgressRunnable, then runs RegisterGuestJob on the
 * IO dispatcher with NetworkUtils' exception handler in the context, suspending until the job
 * finishes.
 */
package com.selretix.mcrp.activities

import app.location.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.RegisterGuestBody
import feedback.ShowProgressRunnable

suspend fun registerGuestCoroutine(
    activity: RegisterGuestActivity,
    registerRequest: RegisterGuestBody
) {
    activity.runOnUiThread(ShowProgressRunnable(11,activity))

    withContext(Dispatchers.IO + NetworkUtils.exceptionHandler) {
        RegisterGuestJob(activity,registerRequest).invokeSuspend()
    }
}
