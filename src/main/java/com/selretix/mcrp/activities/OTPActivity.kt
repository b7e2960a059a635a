/*
 * Shows a one-time code screen that checks a six-character code with the server and then opens
 * RstPwdActivity. onCreate builds the view binding by hand, picks a token from the intent or from
 * stored preferences, creates an authenticated ApiService with it, and starts a five-minute
 * countdown that later turns the footer into a resend link. Typing the sixth character posts the
 * code on the IO dispatcher, then switches to Main to dismiss the shared progress dialog and route
 * by "from". prg must be built in onCreate before either network path can run, and onDestroy
 * cancels the timer.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.api.ApiService
import base.BaseActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.selretix.church.R
import app.location.ApiClients
import app.location.MessageDialogs
import app.location.NetworkUtils
import app.location.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.LoginFormBinding

class OTPActivity : BaseActivity() {

    /**
     * Set from the "from" extra. It decides which stored token is the fallback and where a
     * successful check leads; it is "" when the extra is absent.
     */
    lateinit var from: String
    var viewModel: ApiService? = null
    /**
     * Passed to CountDownTimer in milliseconds, so 300 gives 300000 ms.
     */
    val countDownSeconds = 300    // 5 Minutes
    lateinit var prg: ProgressDialog
    var token = ""
    lateinit var binding: LoginFormBinding
    var isFresh = false
    /**
     * Kept in a field so onDestroy can cancel the running timer.
     */
    var countDown: CountDownTimer? = null
    fun startCountDown() {
        (binding.footer as TextView).setTextColor(ContextCompat.getColor(this, R.color.gray))
        // Counts down 300000 ms and ticks every 1000 ms, rewriting the footer label on each tick.
        countDown = object : CountDownTimer(countDownSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, so sec 5 and min 2, and the footer reads
                // "Resend code (02:05)".
                val sec = (millisUntilFinished / 1000) % 60
                val min = (millisUntilFinished / 1000 / 60) % 60
                (binding.footer as TextView).text = buildString {
                    append("Resend code")
                    append(" (")
                    append(String.format("%02d:%02d", min, sec))
                    append(")")
                }
            }

            override fun onFinish() {
                (binding.footer as TextView).text = buildString {
                    append("Resend code")
                }
                (binding.footer as TextView).setTextColor(ContextCompat.getColor(this@OTPActivity, R.color.bright_blue))
                // The resend listener is attached only once the timer ends. Later taps each send a
                // new resend request, and the countdown is not restarted.
                binding.footer.setOnClickListener {
                    prg.show()
                    CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                        // A null viewModel gives a null response, and the !! below throws into
                        // NetworkUtils.exceptionHandler.
                        val response = viewModel?.resendOtp()
                        // Success is raw().isSuccessful; otherwise the errorBody() is shown to
                        // the user.
                        if (response!!.raw().isSuccessful) {
                            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                                prg.dismiss()
                                Toast.makeText(this@OTPActivity, "OTP has been sent", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                prg.dismiss()
                                MessageDialogs.showServerError(response.errorBody(), this@OTPActivity)
                            }
                        }
                    }
                }
            }
        }.start()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is put together from activity_otp by hand, looking up each required child by
        // ID.
        val view = layoutInflater.inflate(R.layout.activity_otp, null, false)
        // A required child view that is missing from the layout fails the screen
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val content = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.content_otp)
            ?: throw missingView(R.id.content_otp)
        val otpNumber = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.otp_number)
            ?: throw missingView(R.id.otp_number)
        // The root of activity_otp must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        val pagebar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.pagebar)
            ?: throw missingView(R.id.pagebar)
        val resendBtn = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.resendBtn)
            ?: throw missingView(R.id.resendBtn)
        binding = LoginFormBinding(root, content, otpNumber, pagebar, resendBtn)
        setContentView(root)

        // orEmpty turns a missing extra into "". Any value other than "member" then falls back to
        // guestToken.
        from = intent.getStringExtra("from").orEmpty()
        isFresh = intent.getBooleanExtra("fresh",false)
        // An explicit "token" extra wins over the stored token. If preferences or the stored token
        // are null, the !! throws and creation fails.
        val token1 = if (from == "member") {
            intent.getStringExtra("token") ?: UserPreferences.getInstance(this)?.memberToken!!
        } else {
            intent.getStringExtra("token") ?: UserPreferences.getInstance(this)?.guestToken!!
        }
        token = token1
        // The client is built once with this token, so the verify and resend calls both carry it.
        viewModel = ApiClients.createAuthenticatedClient(this, token1).create(ApiService::class.java)
        // The timer starts before prg exists. That holds up only because prg is first used after
        // the timer finishes and the footer is tapped.
        startCountDown()
        binding.root.setOnClickListener(OtpClickListener())

        // Any exception from forcing portrait is ignored, and setup continues.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignored: java.lang.Exception) {
        }

        prg = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)

        binding.inputLayout.requestFocus()
        binding.inputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The watcher runs on every edit, but a request goes out only when the text is
                // exactly six characters long.
                if (binding.inputLayout.editText!!.text.toString().length == 6) {
                    prg.setCancelable(false)
                    prg.setMessage("Verifying OTP")
                    prg.show()
                    CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                        try {
                            val body = JsonObject()
                            // Sends a JSON body of the form {"otpCode": "<entered text>"}.
                            body.addProperty("otpCode", binding.inputLayout.editText!!.text.toString())
                            val response = viewModel?.verifyOtp(body)
                            if (response!!.raw().isSuccessful) {
                                // Clearing fires afterTextChanged with length 0, so the cleared
                                // field does not trigger a second check.
                                runOnUiThread { binding.inputLayout.editText!!.text.clear() }
                                withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                                    prg.dismiss()
                                    // A guest always gets fresh=true. A member gets it only when
                                    // the "fresh" extra was true.
                                    if (from =="guest") {
                                        startActivity(Intent(this@OTPActivity, RstPwdActivity::class.java).putExtra("fresh",true).putExtra("token",token).putExtra("from","guest"))
                                        finish()
                                    } else if (from == "member") {
                                        val intent = if(isFresh) {
                                            Intent(this@OTPActivity, RstPwdActivity::class.java).putExtra("fresh",true)
                                        } else {
                                            Intent(this@OTPActivity, RstPwdActivity::class.java)
                                        }
                                        startActivity(intent.putExtra("token",token).putExtra("from","member"))
                                        finish()
                                    }
                                }
                                // Runs after the Main block returns, so the screen finishes even
                                // when from is neither "guest" nor "member" and no activity was
                                // started.
                                finish()
                            } else {
                                // For a non-successful HTTP status, the server's error body is
                                // passed to MessageDialogs for display.
                                withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                                    prg.dismiss()
                                    MessageDialogs.showServerError(response.errorBody(), this@OTPActivity)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                                prg.dismiss()
                                MessageDialogs.showMessage(
                                    this@OTPActivity,
                                    "\uD83D\uDEAB",
                                    "Connection error occurred",
                                    null
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Stops the ticks so onTick and onFinish do not touch the binding after the activity is
        // gone.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
