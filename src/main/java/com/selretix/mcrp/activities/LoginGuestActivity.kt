/*
 * Runs guest sign-in for a phone number and password. onCreate builds the view, locks it to
 * portrait, creates an API client from the stored guest token and wires the click listeners.
 * performLogin checks the number, posts the credentials, stores the phone number and the returned
 * guest, then either finishes with true when OTP is already verified or requests an OTP and opens
 * OTPActivity. Every screen update is posted to the UI thread with runOnUiThread, because
 * performLogin is a suspend function that may run off it.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.selretix.church.R
import app.location.UserPreferences
import app.location.ApiClients
import app.location.MessageDialogs
import app.ui.ClickHandler
import ui.binding.LoginGuestBinding
import com.google.gson.JsonObject
import app.database.TaskRunner
import feedback.ShowProgressRunnable
import app.api.ApiService
import display.EdgeToEdgeHelper
import compat.ColorResolver
import base.BaseActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class LoginGuestActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener exists; loginSubmit reads the form fields through it.
     */
    lateinit var binding: LoginGuestBinding
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Built in onCreate; performLogin calls it with a safe call, so a null here gives a null
     * response, and the later non-null assertion then lands in the second catch and returns false.
     */
    var viewModel: ApiService? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent so the same view can be passed both to the binding and to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_login_guest, null, false)

        binding = LoginGuestBinding.bind(view)
        setContentView(view)

        // Any exception from the orientation request is swallowed so that onCreate still finishes
        // its setup.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception) { //Ignore
        }

        EdgeToEdgeHelper.apply(
            activity = this,
            topColor = ColorResolver.getColor(this, R.color.transparent),
            bottomColor = ColorResolver.getColor(this, R.color.transparent)
        )

        val up = UserPreferences.getInstance(this)
        // Falls back to an empty string when there is no preferences instance or no stored guest
        // token.
        val token = up?.guestToken ?: ""

        viewModel = ApiClients.createAuthenticatedClient(this, token).create(ApiService::class.java)
        binding.guestLoginLayout.setOnClickListener(MultiActionClickListener2(3, this))
        binding.forgotPwd.setOnClickListener(ActionClickListener(this, 3))

        binding.guestLogContent.setOnClickListener(LoginGuestClickListener())
        binding.loginGuestBtn.setOnClickListener(ClickHandler(5, this))
        binding.regGuestAcc.setOnClickListener(MultiActionClickListener4(5, this))
    }

    companion object {

        const val INITIAL_STATE = 0

        suspend fun performLogin(activity: LoginGuestActivity, phoneNumber: String,
                                 password: String, context: Context
        ): Boolean {
            val response = try {
                // The number must be digits only: "0712345678" passes, "+254712" fails on the
                // plus, and an empty string fails because \d+ needs at least one digit.
                val pm = Pattern.compile("^\\d+$")
                val m: Matcher = pm.matcher(phoneNumber)
                if (!m.matches()) {
                    activity.runOnUiThread { MessageDialogs.showMessage(activity,"\uD83D\uDEAB",
                        "Invalid phone number", null) }
                    return false
                }

                val requestBody = JsonObject()
                requestBody.addProperty("username", phoneNumber)
                requestBody.addProperty("password", password)

                // The value of this try becomes response; the catch covers exceptions thrown while
                // sending the request.
                activity.viewModel?.login(requestBody)

            } catch(exception: Exception) {

                activity.runOnUiThread(ShowProgressRunnable(10, activity))
                exception.printStackTrace()
                return false
            }

            return try {
                // raw() is the OkHttp response, so isSuccessful means an HTTP status from 200 to
                // 299.
                if (response!!.raw().isSuccessful) {
                    val up = UserPreferences.getInstance(activity)
                    up?.apply {
                        // Writes the phone number and removes the "guest_ps" key in one editor
                        // commit, done asynchronously by apply.
                        val editor = up.prefs.edit()
                        editor.putString("guest_usr", phoneNumber)
                        editor.remove("guest_ps")
                        editor.apply() //Storing the phone number; no password is kept
                    }

                    // A null body throws here and is caught below, so the method returns false.
                    UserPreferences.getInstance(activity)?.saveGuest(response.body()!!)
                    val hasVerifiedOtp = response.body()?.hasVerifiedOtp!!

                    if (hasVerifiedOtp) {
                        activity.runOnUiThread(ShowProgressRunnable(8, context))
                        return true
                    } else {
                        // OTP not verified yet: request a code and continue on the OTP screen
                        val up = UserPreferences.getInstance(activity)
                        // Read again after saveGuest; this token is used for the OTP client and is
                        // also passed to OTPActivity.
                        val token = up?.guestToken ?: ""

                        val apiService = ApiClients.createAuthenticatedClient(activity, token).create(ApiService::class.java)
                        val otpResponse = apiService.requestOtp()

                        if (otpResponse.raw().isSuccessful) {
                            activity.runOnUiThread(LoginGuestRunnable(activity, 0))
                            activity.startActivity(Intent(activity, OTPActivity::class.java).putExtra("from", "guest").putExtra("token", token))
                        } else {
                            val apiError = otpResponse.errorBody()
                            activity.runOnUiThread(TaskRunner(activity, 2, apiError))
                        }
                        // Runs whether or not the OTP request succeeded.
                        activity.finish()
                    }

                    // The unverified path also returns false, so loginSubmit does not run its
                    // finish branch.
                    return false
                }
                else {
                    val apiError = response.errorBody()
                    activity.runOnUiThread(TaskRunner(activity, 4, apiError))
                    return false
                }
            }
            catch (exception: Exception) {
                // Also catches failures from the non-null assertions and from the OTP request.
                activity.runOnUiThread(ShowProgressRunnable(10, activity))
                exception.printStackTrace()
                return false
            }
        }
    }

}
