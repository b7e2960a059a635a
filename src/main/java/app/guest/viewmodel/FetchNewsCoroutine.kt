/*
 * Fetches the news feed in the calling coroutine and writes the outcome into the view model's
 * state on the main dispatcher. A non-empty list replaces the state's news and clears loading. An
 * empty list or a failed response clears loading and shows a server error dialog. An exception
 * only clears loading and prints its stack trace.
 */
package app.guest.viewmodel

import app.model.NewsFeed
import android.content.Context
import app.location.ApiClients
import app.location.MessageDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.api.ApiService

class FetchNewsCoroutine(
    private val context: Context,
    private val viewModel: GuestViewModel
) {
    suspend fun run() {
        try {
            val newsApi = ApiClients.createStrapiClient(context).create(ApiService::class.java)

            // getNews suspends here off the main dispatcher; state is read and written only inside
            // withContext(Dispatchers.Main) below.
            val newsResponse: Response<NewsFeed> = newsApi.getNews()

            // A successful response with an empty news list is handled like an error
            if (newsResponse.isSuccessful && newsResponse.body()?.data?.isEmpty() != true) {
                // A null body or null data also passes the check above, because isEmpty() != true
                // holds when the chain yields null.
                withContext(Dispatchers.Main) {
                    val currentState = viewModel.state
                    // If the state holds no value, return@withContext leaves the block before the
                    // assignment, so the state stays unchanged.
                    val updatedState = newsResponse.body()?.data?.let { newsItems ->
                        viewModel.state.value?.copy(
                            news = newsItems,
                            loading = false
                        ) ?: return@withContext
                    }
                    currentState.value = updatedState
                }
            } else {
                // On a successful response with an empty list, errorBody() is read the same way,
                // and that value is what showServerError receives.
                val errorBody = newsResponse.errorBody()
                withContext(Dispatchers.Main) {
                    val currentState = viewModel.state
                    val curr = viewModel.state.value!!

                    currentState.value = curr.copy(
                        loading = false
                    )

                    MessageDialogs.showServerError(errorBody, context)
                }
            }
        } catch (e: Exception) {
            // The not-null assertion expects the state to already hold a value, and loading is
            // cleared before the stack trace is printed.
            withContext(Dispatchers.Main) {
                val currentState = viewModel.state
                val curr = viewModel.state.value!!

                currentState.value = curr.copy(
                    loading = false
                )
            }
            e.printStackTrace()
        }
    } //fun run
}
