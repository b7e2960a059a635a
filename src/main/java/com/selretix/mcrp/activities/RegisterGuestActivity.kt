/*
 * Builds the guest registration screen: it inflates the layout, confirms in a fixed order that
 * each required view exists, assembles a binding from them, then shows the screen locked to
 * portrait with transparent edge-to-edge colors. The API client is authenticated with the stored
 * guest token. The login link and the register button each get an ActionClickListener that
 * receives this activity. Each failed lookup stores its ID in missingId, and a single throw at the
 * end reports the first missing view by resource name; reg_email is the one view that fails inline
 * instead.
 */
package com.selretix.mcrp.activities

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.api.ApiService
import ui.binding.RegisterGuestBinding
import com.github.nikartm.button.FitButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import app.location.ApiClients
import app.location.UserPreferences
import display.EdgeToEdgeHelper
import app.ui.click.ActionClickListener

class RegisterGuestActivity : AppCompatActivity(){
    /**
     * Public, as is apiService, so code holding this activity can read both once onCreate has
     * assigned them.
     */
    lateinit var binding: RegisterGuestBinding
    lateinit var apiService: ApiService
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated detached from any parent, so nothing is shown until setContentView runs after
        // the checks.
        val view = layoutInflater.inflate(R.layout.activity_register_guest, null, false)
        // Look up the required views; a missing one fails with its resource name
        var missingId = R.id.con_info
        // con_info and lname_editText are only checked for presence and not kept; if con_info is
        // missing, missingId keeps its initial value.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.con_info) != null) {
            // Throws ClassCastException if the layout root is not a ScrollView, before any later
            // lookup runs.
            val root = view as ScrollView
            if (ViewBindings.findChildViewById<TextInputEditText>(view, R.id.lname_editText) != null) {
                val regFname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_fname)
                if (regFname != null) {
                    val regGuestLogin = ViewBindings.findChildViewById<TextView>(view, R.id.reg_guest_login)
                    if (regGuestLogin != null) {
                        val regLname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_lname)
                        if (regLname != null) {
                            // reg_name_layout is likewise only required to exist and is not stored
                            // in the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.reg_name_layout) != null) {
                                val regPhone = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_phone)
                                if (regPhone != null) {
                                    val registerGuestBtn =
                                        ViewBindings.findChildViewById<FitButton>(view, R.id.register_guest_btn)
                                    if (registerGuestBtn != null) {
                                        val resetPassword =
                                            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reset_password)
                                        if (resetPassword != null) {
                                            val resetPasswordConfirm = ViewBindings.findChildViewById<TextInputLayout>(
                                                view,
                                                R.id.reset_password_confirm
                                            )
                                            if (resetPasswordConfirm != null) {
                                                // Argument order must match the binding's
                                                // constructor; reg_email is looked up here and, if
                                                // absent, throws with the literal name instead of a
                                                // resolved resource name.
                                                binding = RegisterGuestBinding(
                                                    root, regFname, regGuestLogin, regLname, regPhone,
                                                    registerGuestBtn, resetPassword, resetPasswordConfirm,
                                                    ViewBindings.findChildViewById(view, R.id.reg_email)
                                                        ?: throw NullPointerException("Missing required view with ID: reg_email")
                                                )
                                                // Shown only after every required view is confirmed,
                                                // so a missing view never leaves a half-built screen
                                                // visible.
                                                setContentView(root)
                                                // Any exception from locking the orientation is
                                                // swallowed so the screen still opens.
                                                try {
                                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                                } catch (e: Exception) {
                                                }
                                                // Apply transparent colors through EdgeToEdgeHelper
                                                EdgeToEdgeHelper.apply(
                                                    this,
                                                    ContextCompat.getColor(this, R.color.transparent),
                                                    ContextCompat.getColor(this, R.color.transparent)
                                                )
                                                // A null preferences instance or guest token falls
                                                // back to an empty string.
                                                val token = UserPreferences.getInstance(this)?.guestToken ?: ""
                                                apiService = ApiClients.createAuthenticatedClient(this, token)
                                                    .create(ApiService::class.java)

                                                // Codes 5 and 6 are passed unchanged along with this
                                                // activity, giving the link and the button separate
                                                // listener instances.
                                                binding.regGuestLogin.setOnClickListener(ActionClickListener(5, this))
                                                binding.registerGuestBtn.setOnClickListener(ActionClickListener(6, this))
                                                // Leaves before the shared throw; every other path
                                                // ends there.
                                                return
                                            }
                                            // Reached only when reset_password_confirm is missing;
                                            // each else records the ID whose lookup just failed,
                                            // so a missing reg_phone, for example, ends with
                                            // missingId set to reg_phone and all later views
                                            // unchecked.
                                            missingId = R.id.reset_password_confirm
                                        } else {
                                            missingId = R.id.reset_password
                                        }
                                    } else {
                                        missingId = R.id.register_guest_btn
                                    }
                                } else {
                                    missingId = R.id.reg_phone
                                }
                            } else {
                                missingId = R.id.reg_name_layout
                            }
                        } else {
                            missingId = R.id.reg_lname
                        }
                    } else {
                        missingId = R.id.reg_guest_login
                    }
                } else {
                    missingId = R.id.reg_fname
                }
            } else {
                missingId = R.id.lname_editText
            }
        }
        // getResourceName yields the full package:id/name form, which goes into the
        // NullPointerException message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
