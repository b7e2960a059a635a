/*
 * Fetches events from the Strapi API into the view model's state, clearing the loading flag on
 * success, on an error response and on an exception. The work runs in a job launched on
 * viewModelScope, so the function returns before the request finishes.
 */
package app.guest.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.location.ApiClients
import app.location.MessageDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun GuestViewModel.getEvents(context: Context) {
    viewModelScope.launch {
        try {
            val api = ApiClients.createStrapiClient(context).create(ApiService::class.java)

            val response = api.getEvents()

            if (response.raw().isSuccessful) {
                val data = response.body()?.data
                // If the body or its data is null, the let chain yields null and the whole state
                // value becomes null, not just the events.
                state.value = response.body()?.let { data?.let { it1 ->
                    state.value?.copy(events = it1, loading = false)
                } }
            } else {
                val errorBody = response.errorBody()

                //  ✅ UI update on Main
                withContext(Dispatchers.Main) {
                    state.value = state.value?.copy(loading = false)
                    // The raw error body is handed to the shared server-error dialog.
                    MessageDialogs.showServerError(errorBody, context)

                }

                return@launch
            }

        } catch (e: Exception) {

            //  ✅ UI update on Main
            withContext(Dispatchers.Main) {
                state.value = state.value?.copy(loading = false)
            }

            e.printStackTrace()
        }
    }
}
