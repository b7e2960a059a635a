package com.selretix.mcrp

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import app.location.UserPreferences
import com.google.android.material.textfield.TextInputLayout
import com.selretix.church.R
import com.selretix.mcrp.activities.LoginActivity
import com.selretix.mcrp.activities.MainActivity
import com.selretix.mcrp.activities.MakePaymentWebActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A logged-in member for the member screens, and waiting for their background work. */
object Member {
    /** Logs in on the member login screen, as a member does; a given [token] then stands in for the stored one. Returns the stored token. */
    fun logIn(context: Context, username: String, password: String, token: String? = null): String {
        UserPreferences.instance = null
        Phone.online()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputLayout>(R.id.login_username).editText!!.setText(username)
        login.findViewById<TextInputLayout>(R.id.login_password).editText!!.setText(password)
        login.findViewById<View>(R.id.member_login_btn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil("the login") { app.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        app.nextStartedActivity
        if (token != null) {
            UserPreferences.getInstance(context).prefs.edit().putString("tokenMember", token).commit()
            UserPreferences.instance = null
        }
        return UserPreferences.getInstance(context).memberToken!!
    }

    /** A navigation inside the payment page: by default the payment provider's redirect back, which the page verifies. */
    fun navigate(page: MakePaymentWebActivity, url: String = "http://127.0.0.1:8765/callback", verifies: Boolean = true) {
        val web = page.findViewById<WebView>(R.id.payment_webview)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertEquals(verifies, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
    }

    /** Runs the main looper until [done] holds (the network calls run on IO threads). */
    fun waitUntil(what: String, done: () -> Boolean) = Phone.waitUntil(what, 15_000, done)
}
