/*
 * Builds a member sign-up screen. It binds the layout's views by hand and fails with the missing
 * view's resource name, then creates an API client that uses the stored member token. A coroutine
 * on IO loads member types and church classes for the church code passed in the intent, filling
 * name-to-id maps and name arrays. A second coroutine on Main waits for that job, then fills four
 * dropdowns and attaches the register button's click handler. Back presses are caught by a
 * confirmation dialog, and SubmitAction shows a progress dialog and runs the submit job on IO.
 */
package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.api.ApiService
import com.github.nikartm.button.FitButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import ui.binding.SignUpBinding
import dialogs.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject
import app.location.ApiClients
import app.location.NetworkUtils
import app.location.MessageDialogs
import app.location.UserPreferences

class SignUpActivity : BaseActivity() {

    lateinit var binding: SignUpBinding
    var viewModel: ApiService? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Read from the intent extra, empty if absent; it is the code passed to getChurchClasses.
     */
    var churchCode: String = ""
    var churchName: String = ""
    /**
     * Maps each member type's display name to its id; a repeated name keeps the last id, while
     * memberTypeNames gets one entry per occurrence.
     */
    val memberTypeHM = HashMap<String, String>()
    val classIdHM = HashMap<String, String>()
    /**
     * Grown with += in the loading coroutine (each += builds a new array); the adapters read these
     * arrays only after that job has joined, so they see the loaded names.
     */
    var memberTypeNames: Array<String> = emptyArray()
    var classNames: Array<String> = emptyArray()

    lateinit var backPressedCallback: OnBackPressedCallback


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sign_up, null, false)

        // Look up every view of the layout; the first one missing is reported
        var missingId = R.id.con_info
        val boundViews: SignUpBinding? = run bind@{
            // con_info, reg_mem_info and reg_name_layout are only checked for presence and are not
            // passed to the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.con_info) == null) return@bind null
            missingId = R.id.datePicker
            val datePicker = ViewBindings.findChildViewById<DatePicker>(view, R.id.datePicker)
                ?: return@bind null
            missingId = R.id.mem_class_id
            val memClassId = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.mem_class_id)
                ?: return@bind null
            missingId = R.id.mem_gender
            val memGender = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.mem_gender)
                ?: return@bind null
            missingId = R.id.mem_marital
            val memMarital = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.mem_marital)
                ?: return@bind null
            missingId = R.id.mem_mem_type_id
            val memMemTypeId = ViewBindings.findChildViewById<MaterialAutoCompleteTextView>(view, R.id.mem_mem_type_id)
                ?: return@bind null
            missingId = R.id.member_reg_btn
            val memberRegBtn = ViewBindings.findChildViewById<FitButton>(view, R.id.member_reg_btn)
                ?: return@bind null
            missingId = R.id.reg_church_code
            val regChurchCode = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_church_code)
                ?: return@bind null
            missingId = R.id.reg_fname
            val regFname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_fname)
                ?: return@bind null
            missingId = R.id.reg_lname
            val regLname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_lname)
                ?: return@bind null
            missingId = R.id.reg_mem_info
            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.reg_mem_info) == null) return@bind null
            missingId = R.id.reg_mem_phone
            val regMemPhone = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.reg_mem_phone)
                ?: return@bind null
            missingId = R.id.reg_name_layout
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.reg_name_layout) == null) return@bind null
            // The root is cast to RelativeLayout, which throws ClassCastException if the layout
            // root is another view type.
            SignUpBinding(
                view as RelativeLayout,
                datePicker,
                memClassId,
                memGender,
                memMarital,
                memMemTypeId,
                memberRegBtn,
                regChurchCode,
                regFname,
                regLname,
                regMemPhone
            )
        }
        if (boundViews == null) {
            // getResourceName turns the int ID into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // binding must be assigned here, since everything below, including the coroutines, reads
        // it.
        binding = boundViews
        setContentView(view)
        // Any exception from setting the orientation is ignored.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        // The token falls back to an empty string when there is no preferences instance or no
        // stored token.
        viewModel =
            ApiClients.createAuthenticatedClient(this, UserPreferences.getInstance(this)?.memberToken?: "").create(ApiService::class.java)

        // Enabled from the start, so the system back press no longer reaches the default handling
        // and shows the dialog instead.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val builder = MessageDialog.Builder()
                builder.context = this@SignUpActivity
                builder.type = 2
                builder.message = "Do you want to quit filling this form?"
                builder.buttons.add(
                    MessageDialog.DialogButton(
                        builder.context,
                        "Yes",
                        Color.parseColor("#ffffff"),
                        ContextCompat.getColor(this@SignUpActivity, R.color.methodist_blue),
                        4,
                        FinishActivityDialogListener(this@SignUpActivity, 1)
                    )
                )
                val theme = builder.themeResId
                // A themeResId of 0 means no theme was chosen, so the one-argument constructor is
                // used.
                val dialog = if (theme == 0) {
                    MessageDialog(builder.context)
                } else {
                    MessageDialog(builder.context, theme)
                }
                dialog.setOnDismissListener(null)
                dialog.builder = builder
                dialog.show()
            }
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)


        churchCode = intent.getStringExtra("churchCode") ?: ""
        churchName = intent.getStringExtra("churchName") ?: "Methodist Church"

        binding.regChurchCode.editText?.setText(churchName)

        // A fresh scope, not tied to the activity's lifecycle, with the shared exception handler
        // attached.
        val dataLoadingJob: Job = CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
            try {
                // The dialog is created on Main and assigned before the requests start, so every
                // later dismiss finds it set.
                withContext(Dispatchers.Main) {
                    progressDialog = ProgressDialog(this@SignUpActivity, R.style.AppCompatAlertDialogStyle).apply {
                        setCancelable(false)
                        setMessage("Please wait...")
                        show()
                    }
                }

                // The two requests run one after the other; both results are null when viewModel
                // is null.
                val memberTypeRespond = viewModel?.getMemberTypes()
                val classRespond = viewModel?.getChurchClasses(churchCode)

                // A null result or a non-successful status on either response takes the
                // server-error path.
                if (memberTypeRespond == null || classRespond == null ||
                    !memberTypeRespond.isSuccessful || !classRespond.isSuccessful
                ) {
                    withContext(Dispatchers.Main) {
                        progressDialog?.dismiss()
                        MessageDialogs.showConfirmDialog(
                            this@SignUpActivity,
                            "",
                            "Server error occurred. Try again later",
                            "Close"
                        ) { finish() }
                    }
                    // Ends the job normally, so the Main coroutine below still resumes from join.
                    return@launch
                }

                // Example: types [{type "Adult", id "1"}] give memberTypeHM["Adult"] = "1" and
                // memberTypeNames ["Adult"].
                memberTypeRespond.body()?.data!!.forEach {
                    memberTypeHM[it.type] = it.id
                    memberTypeNames += it.type
                }

                classRespond.body()?.data!!.forEach {
                    classIdHM[it.className] = it.id
                    classNames += it.className
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressDialog?.dismiss()
                    MessageDialogs.showConfirmDialog(
                        this@SignUpActivity,
                        "",
                        "Connection error occurred",
                        "Close"
                    ) { finish() }
                }
            }
        }

        // join returns after success, the early return or the catch block alike.
        CoroutineScope(Dispatchers.Main + NetworkUtils.exceptionHandler).launch {
            dataLoadingJob.join()

            // This coroutine already runs on Main, so withContext does not switch threads here.
            withContext(Dispatchers.Main) {
                progressDialog!!.dismiss()
            }

            // Gender and marital options come from app resources, not from the server.
            val memberGenderNames = resources.getStringArray(R.array.gender)
            val memberMaritalNames = resources.getStringArray(R.array.marital)

            val genAdapter = ArrayAdapter(
                this@SignUpActivity,
                R.layout.dropdown_item,
                memberGenderNames
            )

            val matAdapter = ArrayAdapter(
                this@SignUpActivity,
                R.layout.dropdown_item,
                memberMaritalNames
            )

            val memTypeAdapter = ArrayAdapter(
                this@SignUpActivity,
                R.layout.dropdown_item,
                memberTypeNames
            )

            val memClassAdapter = ArrayAdapter(
                this@SignUpActivity,
                R.layout.dropdown_item,
                classNames
            )

            binding.memberTypeInput.setAdapter(memTypeAdapter)
            binding.classInput.setAdapter(memClassAdapter)
            binding.genderInput.setAdapter(genAdapter)
            binding.maritalStatusInput.setAdapter(matAdapter)
            binding.memberRegBtn.setOnClickListener(
                ClickHandler(6, this@SignUpActivity)
            )
        }
    }

    /**
     * A function object. invoke creates a dialog, so it must be called on the main thread, and it
     * hands the network submission to SignUpSubmitJob on IO.
     */
    class SubmitAction(
        private val activity: SignUpActivity,
        private val request: JsonObject,
    ) : () -> Unit {
        override fun invoke() {
            val progressDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle).apply {
                setCancelable(false)
                setMessage("Registration in progress")
                show()
            }

            // Replaces the activity's reference to the loading dialog with this one.
            activity.progressDialog = progressDialog

            CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                SignUpSubmitJob(activity, request).invokeSuspend()
            }
        }
    }

    /**
     * Exact, case-sensitive matches: ("Female", "Married") gives "Mrs", while any other pair, such
     * as "male" in lower case, gives "Member".
     */
    fun getSalutation(salu: String, ms: String): String =
        when {
            salu == "Male" && ms == "Single" -> "Bro"
            salu == "Male" && ms == "Married" -> "Mr"
            salu == "Female" && ms == "Single" -> "Sis"
            salu == "Female" && ms == "Married" -> "Mrs"
            else -> "Member"
        }


}
