package com.selretix.mcrp

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.api.ApiService
import app.location.ApiClients
import app.location.UserPreferences
import app.model.LoginResponseMember
import com.google.gson.JsonObject
import com.selretix.church.R
import com.selretix.mcrp.activities.MakePaymentWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A logged-in member for the member screens, and waiting for their background work. */
object Member {
    /** Logs in through the API and stores the member as the login screen does. */
    fun logIn(context: Context, username: String, password: String, token: String? = null): LoginResponseMember {
        UserPreferences.instance = null
        Phone.online()
        val body = JsonObject().apply { addProperty("username", username); addProperty("password", password) }
        val member = runBlocking { ApiClients.createAuthenticatedClient(context, "").create(ApiService::class.java).loginMember(body).body()!! }
        val saved = if (token == null) member else member.copy(token = token)
        UserPreferences.getInstance(context).saveMember(saved)
        return saved
    }

    /** A navigation inside the payment page, as the payment provider's redirect back makes. */
    fun navigate(page: MakePaymentWebActivity) {
        val web = page.findViewById<WebView>(R.id.payment_webview)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1:8765/callback")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }

    /** Runs the main looper until [done] holds (the network calls run on IO threads). */
    fun waitUntil(what: String, done: () -> Boolean) = Phone.waitUntil(what, 15_000, done)
}
