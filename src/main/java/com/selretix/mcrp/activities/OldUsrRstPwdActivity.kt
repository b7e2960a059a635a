/*
 * Inflates the reset-password screen, checks that its required views exist and wires them into a
 * binding, failing with the name of the first missing view. The "from" extra picks which stored
 * token authenticates the API client, and resetPasswordCoroutine later reads the resulting
 * apiService. A non-cancelable progress dialog is built here and handed to the reset button's
 * listener, which shares it with the coroutine that hides it.
 */
package com.selretix.mcrp.activities

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.api.ApiService
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import app.location.ApiClients
import app.location.UserPreferences
import layouts.OldUsrRstPwdBinding

class OldUsrRstPwdActivity : AppCompatActivity() {
    lateinit var binding: OldUsrRstPwdBinding
    /**
     * Assigned only in onCreate after every view is found; resetPasswordCoroutine reads it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it only after all lookups succeed.
        val view = layoutInflater.inflate(R.layout.activity_old_usr_rst_pwd, null, false)
        // Look up the required views; a missing one fails with its resource name
        var missingId = R.id.mem_code
        val memCode = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.mem_code)
        if (memCode != null) {
            missingId = R.id.old_rst_pwd_content
            val oldRstPwdContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.old_rst_pwd_content)
            if (oldRstPwdContent != null) {
                // The cast throws ClassCastException if the layout's root is not a RelativeLayout;
                // the root also fills two argument positions of the binding below.
                val root = view as RelativeLayout
                val resetPasswordBtn = ViewBindings.findChildViewById<Button>(view, R.id.reset_password_btn)
                if (resetPasswordBtn != null) {
                    binding = OldUsrRstPwdBinding(root, memCode, oldRstPwdContent, root, resetPasswordBtn)
                    setContentView(root)

                    // Lock orientation to portrait
                    try {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (e: Exception) {
                    }
                    // A missing extra becomes an empty string, so any value but "member", e.g.
                    // null, takes the guest branch and relabels the field.
                    val from = intent.getStringExtra("from") ?: ""

                    if (from == "member") {
                        // If the preferences instance or the token is null, the client is built
                        // with an empty token.
                        val token = UserPreferences.getInstance(this)?.memberToken ?: ""
                        apiService = ApiClients.createAuthenticatedClient(this, token)
                            .create(ApiService::class.java)
                    } else {
                        binding.memCode.setHint("Enter phone number")
                        val token = UserPreferences.getInstance(this)?.guestToken ?: ""
                        apiService = ApiClients.createAuthenticatedClient(this, token)
                            .create(ApiService::class.java)
                    }

                    val dialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle).apply {
                        setMessage("Resetting in progress")
                        setCancelable(false)
                    }

                    // Set up click listeners
                    binding.backLayout.setOnClickListener(ClickHandler(5, this))
                    binding.oldRstPwdContent.setOnClickListener(OldUsrRstPwdClickListener(1))
                    binding.resetPasswordBtn.setOnClickListener(MultiActionClickListener3(this, 1, dialog))
                    // Returning here skips the throw below, which is reached only when a lookup
                    // failed.
                    return
                }
                missingId = R.id.reset_password_btn
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val defaultMode = 0
    }

}
