/*
 * Requests a book purchase from the server and hands the result to the main thread. execute()
 * builds an authenticated API client and sends the buyer's email with a device id. It then
 * switches to Dispatchers.Main. On a successful response, BuyBookAuthorizationCoroutine opens
 * MakePaymentWebActivity with the returned authorization URL and reference; otherwise
 * BuyBookErrorCoroutine shows a toast. Both paths dismiss the activity's dialog.
 */
package com.selretix.mcrp.activities

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import transitions.ActivityTransitions
import app.location.ApiClients
import app.location.NetworkUtils
import app.location.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiService
import app.model.BuyBookRequest
import app.model.PayStackResponse

class BuyBookPayStackCoroutine(val activity:BooksActivity, val email:String, val bookAdapter: BooksActivity.BookAdapter) {
    suspend fun execute(){
        // The member token is preferred, the guest token is used when it is null, and an empty
        // string is used when both are null.
        val apiService = ApiClients.createAuthenticatedClient(activity, UserPreferences.getInstance(activity).run { memberToken ?: guestToken } ?: "")
            .create(ApiService::class.java)
        // Device identifier: brand plus the secure Android id
        val deviceId: String
        synchronized(NetworkUtils::class.java) {
            deviceId = Build.BRAND + "-" + Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        val buyBookRequest = BuyBookRequest(email, deviceId)
        // Any exception thrown by this call is not caught here and propagates out of execute.
        val response = apiService.buyBook(buyBookRequest)
        if(response.isSuccessful){
            val payStackResponse = response.body()
            // The body can be null even on success, in which case the url and reference extras are
            // null.
            withContext(Dispatchers.Main){BuyBookAuthorizationCoroutine(bookAdapter, payStackResponse, email, activity).execute()}
        }else{
            withContext(Dispatchers.Main){BuyBookErrorCoroutine(activity).execute()}
        }
    }

    class BuyBookAuthorizationCoroutine(
        val bookAdapter: BooksActivity.BookAdapter,
        val response: PayStackResponse?,
        val bookId: String,
        val activity: BooksActivity
    ){
        fun execute(){
            val intent = Intent(bookAdapter.context, MakePaymentWebActivity::class.java)
                .putExtra("url", response?.authorizationUrl)
                .putExtra("bookId", bookId)
                .putExtra("reference", response?.reference)
            bookAdapter.context.startActivity(intent)
            ActivityTransitions.applyTransition(bookAdapter.context)
            activity.dialog.dismiss()
        }
    }

    class BuyBookErrorCoroutine(val activity:BooksActivity){
        fun execute()
        {
            activity.dialog.dismiss()
            Toast.makeText(activity, "A connection error occurred", Toast.LENGTH_SHORT).show()
        }
    }
}
