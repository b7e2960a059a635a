/*
 * Builds the login screen by inflating the layout by hand, checking that each required child view
 * exists and assembling the binding from those views. It then creates an authenticated API client
 * from the stored member token and pre-fills the username from the saved user. Clicks are handed
 * to listener objects that receive the activity, the binding or the shared preferences. doLogin is
 * the suspending step that loginCoroutine calls. Both lateinit fields are set in onCreate, so
 * nothing may read them before it runs.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.api.ApiService
import com.github.nikartm.button.FitButton
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import app.location.ApiClients
import app.location.NetworkUtils
import app.location.UserPreferences
import databinding.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Reflection
import base.BaseActivity
import app.guest.viewmodel.GuestViewModel

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding
    lateinit var apiService: ApiService
    /**
     * Stays null until loginCoroutine creates, shows and later dismisses it.
     */
    var progressDialog: ProgressDialog? = null

    init {
        // Resolves the guest view model's Kotlin class
        Reflection.getOrCreateKotlinClass(GuestViewModel::class.java)
    }

    // Runs the member login (ValidateAndLoginCoroutine) on the IO dispatcher and reports its result
    suspend fun doLogin(username: String, password: String): Boolean {
        // Combines the IO dispatcher with the handler from NetworkUtils, and the block's Boolean
        // becomes doLogin's return value.
        return withContext(Dispatchers.IO + NetworkUtils.exceptionHandler) {
            // The trailing call invokes the newly built object, so its result is the login
            // outcome.
            ValidateAndLoginCoroutine(this@LoginActivity, username, password)()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        // Inflated with no parent and without attaching, so the root only becomes visible once it
        // is passed to setContentView below.
        val viewInflated: View = inflater.inflate(R.layout.activity_login, null, false)
        // Fails the same way a generated view binding does when a required child view is absent
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + viewInflated.resources.getResourceName(id))

        val contentLogin = ViewBindings.findChildViewById<RelativeLayout>(viewInflated, R.id.content_login)
            ?: throw missingView(R.id.content_login)
        val forgotPassword = ViewBindings.findChildViewById<TextView>(viewInflated, R.id.forgot_pwd)
            ?: throw missingView(R.id.forgot_pwd)
        val loginPassword = ViewBindings.findChildViewById<TextInputLayout>(viewInflated, R.id.login_password)
            ?: throw missingView(R.id.login_password)
        val loginUsername = ViewBindings.findChildViewById<TextInputLayout>(viewInflated, R.id.login_username)
            ?: throw missingView(R.id.login_username)
        // This view is checked for presence but not kept, because the binding constructor takes no
        // argument for it.
        ViewBindings.findChildViewById<LinearLayout>(viewInflated, R.id.member_log_content)
            ?: throw missingView(R.id.member_log_content)
        val loginButton = ViewBindings.findChildViewById<FitButton>(viewInflated, R.id.member_login_btn)
            ?: throw missingView(R.id.member_login_btn)
        val registerAccount = ViewBindings.findChildViewById<TextView>(viewInflated, R.id.reg_acc)
            ?: throw missingView(R.id.reg_acc)

        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        val activityLogin = viewInflated as RelativeLayout
        binding = ActivityLoginBinding(
            activityLogin,
            contentLogin,
            forgotPassword,
            loginPassword,
            loginUsername,
            loginButton,
            registerAccount
        )
        setContentView(activityLogin)
        // If locking the orientation fails, the exception is swallowed so that the screen still
        // opens.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignored: Exception) {
        }
        val sharedPreferences = getSharedPreferences("com.selretix.church.mcrp.shprfs", MODE_PRIVATE)

        // When there is no preferences instance or no token, an empty string is passed as the
        // token.
        apiService = ApiClients.createAuthenticatedClient(this, UserPreferences.getInstance(this)?.memberToken ?: "").create(ApiService::class.java)

        // Leaves the field empty when no user is saved; the editText!! throws if the layout has no
        // inner EditText.
        binding.loginUsername.editText!!.setText(UserPreferences.getInstance(this)?.getUser()?.username ?: "")

        binding.loginButton.setOnClickListener(LoginOrDeleteClickListener(this, binding, 1))
        binding.activityLogin.setOnClickListener(MultiActionClickListener4(4, this))
        binding.contentLogin.setOnClickListener(ActivityTagClickListener(1))
        binding.forgotPassword.setOnClickListener(ActivityActionClickListener(this, 0, sharedPreferences))
        binding.registerAccount.setOnClickListener(SubscriptionDirectionsClickListener(this, 0, sharedPreferences))
        // guest_login is outside the binding, so it is looked up on the content view, which only
        // works after setContentView.
        findViewById<TextView>(R.id.guest_login).setOnClickListener {
            startActivity(Intent(this, LoginGuestActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing Back from guest login
            // does not return here.
            finish()
            transitions.ActivityTransitions.applyTransition(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
