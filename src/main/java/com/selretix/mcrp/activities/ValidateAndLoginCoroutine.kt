/*
 * Logs a member in and routes them to the next screen based on the server's answer. The username
 * and password are sent as JSON through the activity's ApiService. Members who have not verified
 * an OTP go to OTPActivity, and a first-time login there also triggers an OTP send through a
 * client built with the returned token. First-time members who are already verified go to
 * RstPwdActivity. Everyone else has their profile written to UserPreferences before MainActivity
 * starts with a cleared task; the activity's progressDialog is expected to exist on every
 * server-response path.
 */
package com.selretix.mcrp.activities

import android.content.Intent
import android.widget.Toast
import app.api.ApiService
import app.model.LoginResponseMember
import com.google.gson.JsonParser
import org.json.JSONObject
import app.location.ApiClients
import app.location.MessageDialogs
import app.location.NetworkUtils
import app.location.UserPreferences
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidateAndLoginCoroutine(
    private val activity: LoginActivity,
    private val username: String,
    private val password: String
) {
    /**
     * Returns true only when the member reaches MainActivity; every other outcome, including a
     * thrown exception, returns false after showing a message or starting another activity.
     */
    suspend operator fun invoke(): Boolean {
        try {

            // Matches usernames made only of digits, so "12345" is rejected while "a123" and an
            // empty string are not.
            val p: Pattern = Pattern.compile("^\\d+$")
            val m: Matcher = p.matcher(username)
            // Values are quoted and escaped so they stay plain JSON strings
            val memberPayload = "{\"username\": ${JSONObject.quote(username)}," +
                    "\"password\": ${JSONObject.quote(password)}}"
            // An all-digit username stops here with a dialog, before any network call is made.
            if (m.matches()) {
                withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                    MessageDialogs.showMessage(activity, "🚫",
                        "Invalid member code", null)
                }
                return false
            }
            // The escaped JSON text is parsed into a Gson JsonObject, the body type that
            // loginMember takes.
            val memberBody = JsonParser.parseString(memberPayload).asJsonObject
            val memberResponse = activity.apiService.loginMember(memberBody)
        // Any non-2xx HTTP status skips all routing and falls to the server-error branch below.
        if (memberResponse.raw().isSuccessful) {
                val id: LoginResponseMember? = memberResponse.body()
                // The comparison with false means a null hasVerifiedOtp does not enter this
                // branch.
                if(id!=null && id.hasVerifiedOtp == false)
                {
                    // A first-time, unverified member gets a fresh OTP sent before the OTP screen
                    // opens.
                    if (id.firstTimeLogin == true) {
                        // The OTP request needs the token returned by login, so a separate
                        // authenticated client is built instead of reusing activity.apiService.
                        val client = ApiClients.createAuthenticatedClient(
                            activity,
                            id.token!!
                        )
                        val apiService =
                            client.create(ApiService::class.java)
                        // Only whether this call succeeds is checked; its body is never read.
                        val emailOTP = apiService.sendOtp()
                        if (emailOTP.raw().isSuccessful) {
                            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                                activity.progressDialog!!.dismiss()
                                Toast.makeText(activity,
                                    "An OTP has been sent to your phone number.",
                                    Toast.LENGTH_LONG
                                ).show()
                                activity.finish()
                                // The extra "fresh" is true here and false in the branch below,
                                // telling OTPActivity whether an OTP was just sent.
                                activity.startActivity(
                                    Intent(activity, OTPActivity::class.java)
                                        .putExtra("from", "member")
                                        .putExtra("fresh", true)
                                        .putExtra("token", id.token)
                                )
                            }
                            return false
                        } else {
                            // The keyboard is hidden before the error dialog appears, as in the
                            // login-failure branch.
                            NetworkUtils.hideKeyboard(activity)
                            withContext(Dispatchers.Main) {
                                activity.progressDialog!!.dismiss()
                                MessageDialogs
                                    .showServerError(emailOTP.errorBody(), activity)
                            }
                            return false
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            activity.progressDialog!!.dismiss()
                            activity.finish()
                            activity.startActivity(
                                Intent(
                                    activity,
                                    OTPActivity::class.java
                                )
                                    .putExtra("from", "member")
                                    .putExtra("fresh", false)
                                    .putExtra("token", id.token)
                            )
                            activity.finish()
                        }
                        return false
                    }
                }
                else if (id!=null && id.firstTimeLogin == true){
                    withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                        activity.progressDialog!!.dismiss()
                        activity.finish()
                        activity.startActivity(
                            Intent(
                                activity,
                                RstPwdActivity::class.java
                            )
                                .putExtra("fresh",true)
                                .putExtra("token",id.token)
                                .putExtra("from", "member")
                        )
                        activity.finish()
                    }
                    return false
                }
                else {
                    // The preference writes run on IO, and join() makes the caller wait for them
                    // before MainActivity starts.
                    CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                        val userPreferences = UserPreferences.getInstance(activity)!!
                        val editor = userPreferences.prefs.edit()
                        editor.putString("username", username)
                        // The stored "ps" entry is removed, while the username is kept.
                        editor.remove("ps")
                        editor.apply()
                        val memberPreferences = UserPreferences.getInstance(activity)!!
                        // The same response body is read again, asserted non-null; the mandatory
                        // Int and Boolean fields are also asserted with !!.
                        val r = memberResponse.body()!!
                        val memberEditor = memberPreferences.prefs.edit()
                        memberEditor.putString("id", r.id)
                        memberEditor.putString("memberId", r.memberId)
                        memberEditor.putString("classId", r.classId)
                        memberEditor.putString("email", r.email)
                        memberEditor.putString("username", r.username)
                        memberEditor.putString("firstNameMember", r.firstName)
                        memberEditor.putInt("accountType", r.accountType!!)
                        memberEditor.putBoolean("hasVerifiedOtp", r.hasVerifiedOtp!!)
                        memberEditor.putBoolean("firstTimeLogin", r.firstTimeLogin!!)
                        memberEditor.putBoolean("isActive", r.isActive!!)
                        memberEditor.putString("joined", r.joined)
                        memberEditor.putString("lastLogin", r.lastLogin)
                        memberEditor.putString("tokenMember", r.token)
                        memberEditor.apply()
                        // The token is also kept on the UserPreferences instance, not only in the
                        // prefs file.
                        memberPreferences.memberToken = r.token
                    }.join()
                }

                // MainActivity receives the token both as an extra and through the preferences
                // saved just before.
                withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                    activity.progressDialog!!.dismiss()
                    activity.finish()
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                            .putExtra("token",id!!.token!!)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) // closes the guest screen too
                    )

                }

                return true
            }
            else {
                // A failed login response shows the server's error body rather than a generic
                // message.
                NetworkUtils.hideKeyboard(activity)
                withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                    activity.progressDialog!!.dismiss()
                    MessageDialogs
                        .showServerError(memberResponse.errorBody(), activity)
                }
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                // The safe call dismisses the progress dialog only if it is present.
                activity.progressDialog?.dismiss()
                MessageDialogs.showMessage(activity, "🚫", "Connection error occurred", null);
            }
            return false
        }
    }
}
