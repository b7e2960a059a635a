package com.selretix.mcrp.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.selretix.church.R
import com.selretix.church.databinding.ActivityMakePaymentWebBinding
import dialogs.MessageDialog
import app.api.ApiService
import transitions.ActivityTransitions
import app.location.ApiClients
import app.location.MessageDialogs
import app.location.NetworkUtils
import app.location.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakePaymentWebActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMakePaymentWebBinding
    private lateinit var progressDialog: ProgressDialog
    private var paymentUrl: String = ""
    private var bookId: String = ""
    private var reference: String = ""

    companion object {
        const val NO_VALUE = 0
    }

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        //Gets the parcel data sent
         paymentUrl = intent.getStringExtra("url") ?: ""
         bookId = intent.getStringExtra("bookId") ?: ""
         reference = intent.getStringExtra("reference") ?: ""

        progressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        progressDialog.setMessage("Initializing Payment Gateway ...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        //This is to handle the close button of the screen
        binding.payWebBack.setOnClickListener {
            finish()
            ActivityTransitions.applyExit(this)
        }

        if (NetworkUtils.isConnected(this)) {
            binding.paymentWebview.apply {
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.domStorageEnabled = true
                loadUrl(paymentUrl)
            }
            binding.paymentWebview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    try {
                        progressDialog.dismiss()
                        super.onPageFinished(webView, url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Only the gateway's return to the app's backend (its callback) is verified; the
                    // gateway's own steps and redirects load in the page as usual.
                    if (request?.url?.host != Uri.parse(getString(R.string.mcrp_api_base_url)).host) return false
                    progressDialog.setMessage("Verifying...")
                    progressDialog.show()
                    val callbackUrl =
                        request?.url?.host
                    Log.e("TAG", "shouldOverrideUrlLoading: $callbackUrl")
                    val context = this@MakePaymentWebActivity
                    CoroutineScope(Dispatchers.IO + NetworkUtils.exceptionHandler).launch {
                        val apiService = ApiClients.createAuthenticatedClient(context, UserPreferences.getInstance(context).run { memberToken ?: guestToken } ?: "")
                            .create(ApiService::class.java)
                        val response =
                            apiService.verifyPayment(reference)
                        if (response.raw().isSuccessful) {
                            //Request was successful
                            val responseBody = response.body()
                            val status = responseBody?.status
                            val reffy = responseBody?.reference
                            if (status == "True" && reffy == reference) {
                                //verification was successful
                                //update shared prefs
                                val sharedPreferences = context.getSharedPreferences(
                                    "com.selretix.church.mcrp.shprfs",
                                    Context.MODE_PRIVATE
                                )

                                val memberLOGGEDIN =
                                    sharedPreferences.getString(
                                        "tokenMember",
                                        null
                                    )
                                val guestLOGGEDIN =
                                    sharedPreferences.getString("tokenGuest", null) // member or guest

                                val id = context.bookId ?: ""
                                val edit = sharedPreferences.edit()
                                when (id) {
                                    "WBL First Half 2022",
                                    "WBL Second Half 2022",
                                    "WBL First Half 2024",
                                    "WBL Second Half 2024" -> edit.putBoolean(id, true)

                                    // Others
                                    "Lent" -> edit.putBoolean("lent", true)
                                    "Christian Sentinel" -> edit.putBoolean("sentinel", true)
                                    "Liturgy" -> edit.putBoolean("liturgy", true)
                                    id -> edit.putBoolean(id, true)
                                }
                                edit.putBoolean(id, true) // the key the shelves and the tile read
                                edit.apply()

                                withContext(Dispatchers.Main) {
                                    MessageDialogs.showMessage(context, "💗", "Transaction was successful") {
                                        progressDialog.dismiss()
                                        finish()
                                        ActivityTransitions.applyExit(context)
                                    }
                                }
                            } else {
                                //verification was unsuccessful
                                withContext(Dispatchers.Main) {
                                    progressDialog.dismiss()
                                    MessageDialogs.showMessage(
                                        context,
                                        "❎",
                                        "Transaction failed. Please try again later"
                                    ) {
                                        finish()
                                        ActivityTransitions.applyExit(context)

                                    }
                                }
                            }
                        } else {
                            //Request was unsuccessful
                            withContext(Dispatchers.Main) {
                            progressDialog.dismiss()
                            MessageDialogs.showMessage(
                                context,
                                "❎",
                                "Transaction failed. Please try again later"
                            ) {
                                finish()
                                ActivityTransitions.applyExit(context)

                            }
                            }
                        }
                    }

                    return true
                }
            }
            binding.paymentWebview.loadUrl(paymentUrl)
        } else {
            progressDialog.dismiss()
            val builder = MessageDialog.Builder().apply {
                context = this@MakePaymentWebActivity
                type = 2
                title = "Internet"
                message = "You are not connected to the Internet. Try again later"
                 buttons.add(
                    MessageDialog.DialogButton(
                        context,
                        "Exit",
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#ffa600"),
                        4
                    ) { _, _ ->
                        finish()
                        ActivityTransitions.applyExit(this@MakePaymentWebActivity)

                    }
                 )
            }
            // Build the dialog with the builder's theme when one is set
            val messageDialog = if (builder.themeResId == 0) {
                MessageDialog(builder.context)
            } else {
                MessageDialog(builder.context, builder.themeResId)
            }
            messageDialog.setOnDismissListener(null)
            messageDialog.builder = builder
            messageDialog.show()
        }

    }

}
