/*
 * Loads the signed-in member's roles and turns them into the activity's attendance flags. It
 * checks connectivity, waits for sessionJob, builds an authenticated service from the token and
 * stores it on the activity, then requests roles for userId. The network work runs on the caller's
 * dispatcher; only view work switches to Main. A 401 leads to login, and any other failure offers
 * only closing the activity.
 */
package com.selretix.mcrp.activities

import android.content.Intent
import app.location.ApiClients
import app.location.MessageDialogs
import app.location.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService

/**
 * Every exit path dismisses the progress dialog, always on the main thread, where views must be
 * touched.
 */
internal suspend fun loadMemberRoles(activity: MainActivity) {
    /*Show offline message if not connected*/
    if (!NetworkUtils.isConnected(activity)) {
        // Going offline skips the token wait and the request, and leaves any role flags set
        // earlier untouched.
        withContext(Dispatchers.Main) {
            activity.progressDialog.dismiss()

            MessageDialogs.showOfflineSnackbar(activity)
        }

        return
    }

    try {
        // Waits for the token job so the token read next is the one it set.
        activity.sessionJob?.join()

        val token = activity.token

        val httpClient = ApiClients.createAuthenticatedClient(activity, token)

        // Kept on the activity so later calls reuse the authenticated client.
        activity.sessionRepository = httpClient.create(ApiService::class.java)

        // A null userId throws here, and the catch below then shows the generic error.
        val userId = activity.userId!!
        // The call returns the whole response, so an error status is handled in the branches below
        // rather than caught.
        val roleResponse = activity.sessionRepository!!.getMemberRoles(userId)

        // The role flags are only set to true here, never cleared.
        if (roleResponse.isSuccessful) {
            // If body() or its data is null, the !! throws; withContext rethrows that to the outer
            // catch, which dismisses the dialog and shows the generic error.
            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                /*Flag the attendance components the member has*/
                roleResponse.body()?.data!!.forEach { r ->
                    if (r.semiComponentShortName == "classAttendance") {
                        activity.hasClassAttendance = true
                        // apply writes the preference asynchronously. This code only ever stores 1
                        // under classLeader.
                        app.location.UserPreferences.getInstance(activity).prefs.edit().putInt("classLeader", 1).apply()
                    } else if (r.semiComponentShortName == "orgAttendance") {
                        activity.hasOrgAttendance = true
                    }
                }

                activity.progressDialog.dismiss()
            }
        } else {
            /*Token is expired*/
            if (roleResponse.code() == 401) {
                // Only status 401 leads to login; every other error status falls through to the
                // generic dialog.
                withContext(Dispatchers.Main) {
                    activity.progressDialog.dismiss()

                    MessageDialogs.showConfirmDialog(
                        activity, "\uD83E\uDEAA",
                        "Your LOGIN authorization token has expired",
                        "Authenticate"
                    ) {
                        /*Restart activity cycle so that user can authenticate*/
                        activity.finish()
                        // Finishing first keeps this activity off the back stack, so Back from
                        // login does not return here.
                        val intent = Intent(
                            activity,
                            LoginActivity::class.java
                        )
                        activity.startActivity(intent)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    activity.progressDialog.dismiss()

                    MessageDialogs.showConfirmDialog(
                        activity, "Unknown error",
                        "An unknown error occurred. Please come back later",
                        "Close"
                    ) {
                        activity.finish()
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Failures from the token job, client setup or request end the activity.
        withContext(Dispatchers.Main) {
            activity.progressDialog.dismiss()

            MessageDialogs.showConfirmDialog(
                activity, "Unknown error",
                "An unknown error occurred. Please come back later",
                "Close"
            ) {
                activity.finish()
            }
        }
    }
}
