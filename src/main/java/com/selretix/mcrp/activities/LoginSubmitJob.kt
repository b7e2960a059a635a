/*
 * Submits the guest login form. Only when the trimmed username and the untrimmed password are both
 * non-empty does it show progress, call performLogin and post LoginGuestRunnable code 1. It then
 * finishes the activity only on success. With an empty field it posts a different runnable
 * instead.
 */
package com.selretix.mcrp.activities

import feedback.ShowProgressRunnable

suspend fun loginSubmit(activity: LoginGuestActivity) {
    val b = activity.binding
    // The password is not trimmed, so a password of only spaces still counts as filled in.
    if (b.guestLoginUsername.editText!!.text.toString().trim().isNotEmpty() &&
        activity.binding.guestLoginPassword.editText!!.text.toString().isNotEmpty()) {
        activity.runOnUiThread(ShowProgressRunnable(14, activity))

        val b1 = activity.binding
        val phoneNumber = b1.guestLoginUsername.editText!!.text.toString().trim()
        val b2 = activity.binding
        val password = b2.guestLoginPassword.editText!!.text.toString()

        val isSuccessful = LoginGuestActivity.performLogin(activity, phoneNumber, password, activity)
        if (isSuccessful) {
            activity.runOnUiThread(LoginGuestRunnable(activity, 1))
            activity.finish()

        } else {
            activity.runOnUiThread(LoginGuestRunnable(activity, 1))
        }
        return
    }
    activity.runOnUiThread(ShowProgressRunnable(9, activity))
}
