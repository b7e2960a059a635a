package com.selretix.mcrp.activities

import androidx.appcompat.widget.m1_2
import feedback.EmptyInputRunnable
import feedback.ShowProgressRunnable

suspend fun loginSubmit(activity: LoginGuestActivity) {
    val b = activity.binding
    if (b.guestLoginUsername.editText!!.text.toString().trim().isNotEmpty() &&
        activity.binding.guestLoginPassword.editText!!.text.toString().isNotEmpty()) {
        activity.runOnUiThread(ShowProgressRunnable(14, activity))

        val b1 = activity.binding
        val phoneNumber = b1.guestLoginUsername.editText!!.text.toString().trim()
        val b2 = activity.binding
        val password = b2.guestLoginPassword.editText!!.text.toString()

        val isSuccessful = LoginGuestActivity.performLogin(activity, phoneNumber, password, activity)
        if (isSuccessful) {
            activity.runOnUiThread(m1_2(8, activity))
            activity.finish()

        } else {
            activity.runOnUiThread(LoginGuestRunnable(activity, 1))
        }
        return
    }
    activity.runOnUiThread(EmptyInputRunnable(9, activity))
}
