/*
 * Shows a password reset form and prepares an authenticated API client for it. onCreate builds the
 * view binding by hand from the inflated layout and locks the screen to portrait. It then reads
 * the "fresh", "from" and "token" extras and falls back to a stored member or guest token when no
 * token extra is present. The resolved token configures apiService, and the button's listener is
 * finally set to MultiActionClickListener4, which receives this activity.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import app.location.ApiClients
import app.location.UserPreferences
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.LectionaryBinding
import app.api.ApiService

class RstPwdActivity : BaseActivity() {
    lateinit var binding : LectionaryBinding
    /**
     * Created anew on each button press, so reading it before the first press throws.
     */
    lateinit var prg : ProgressDialog
    lateinit var apiService : ApiService
    var isFresh = false
    var from = ""
    var token = ""

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches the root afterwards.
        val view = layoutInflater.inflate(R.layout.activity_rst_pwd, null, false)
        // A required child view that is missing from the layout fails the screen
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The password form's binding: the new password, the button, the confirmation, the content
        binding = LectionaryBinding(
            view as RelativeLayout,
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reset_password) ?: throw missingView(R.id.reset_password),
            ViewBindings.findChildViewById<Button>(view, R.id.reset_password_btn) ?: throw missingView(R.id.reset_password_btn),
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reset_password_confirm)
                ?: throw missingView(R.id.reset_password_confirm),
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rst_pwd_content) ?: throw missingView(R.id.rst_pwd_content)
        )
        setContentView(binding.root)

        // Any failure to force portrait is swallowed, so the screen still opens in its current
        // orientation.
        try { requestedOrientation = SCREEN_ORIENTATION_PORTRAIT } catch(e: Exception) { }

        isFresh = intent.getBooleanExtra("fresh", false)
        // A missing extra becomes the string "null" through toString, so from is "null" rather
        // than empty.
        from = intent.getStringExtra("from").toString()

        // Only the exact value "member" selects the member token; a missing or other "from" falls
        // back to the guest token.
        val isMember = (from == "member")

        // Fall back to the stored token of the matching account type
        token = intent.getStringExtra("token") ?:
                if(isMember)
                    // The !! throws when getInstance returns null or when the chosen stored token
                    // is null, so a missing token extra needs a saved token.
                    UserPreferences.getInstance(this)?.memberToken!!
                else
                    UserPreferences.getInstance(this)?.guestToken!!


        // Must follow the token lookup, since the client is built with the token resolved above.
        apiService = ApiClients.createAuthenticatedClient(this, token).create(ApiService::class.java)

        binding.searchLayout.requestFocus()
        binding.fab.setOnClickListener {
            val password = binding.searchLayout.editText?.text.toString()
            prg = ProgressDialog(this)
            prg.show()
            // Runs the request off the main thread on a new IO scope that is not tied to the
            // activity's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                ResetPasswordCoroutine(this@RstPwdActivity, password).execute()
            }
        }
        // The button goes through the match and length checks (MultiActionClickListener4's last kind) before the request
        binding.fab.setOnClickListener(MultiActionClickListener4(7, this))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
