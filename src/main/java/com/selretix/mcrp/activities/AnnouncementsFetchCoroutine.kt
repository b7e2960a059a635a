/*
 * Loads announcements from the API once the fragment's token job has finished, then updates the
 * fragment's views on the main thread. A successful response with posts fills the recycler view,
 * while an empty or missing list only stops the loading indicators. A non-success HTTP status
 * shows a server-error dialog built from the error body. Other exceptions clear the indicators and
 * show a connection-error message, but cancellation is passed on. Each view access is wrapped in
 * Dispatchers.Main, so execute can be called from a background dispatcher.
 */
package com.selretix.mcrp.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.MessageDialogs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnnouncementsFetchCoroutine(private val fragment: DashboardFragment) {

    suspend fun execute() {
        try {
            fragment.tokenJob.join() // Wait for the token job

            val response = fragment.apiService.getAnnouncements()

            // raw().isSuccessful tests the HTTP status of the underlying response, so a 2xx with
            // an empty body still goes down this branch.
            if (response.raw().isSuccessful) {
                val posts = response.body()?.data
                // On a null or empty list, only the progress bar and the refresh indicator are
                // stopped.
                if (!posts.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        fragment.binding.progressBar.visibility = View.GONE
                        // A fresh vertical, non-reversed layout manager is set on every successful
                        // load.
                        val layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                        fragment.binding.recyclerView.layoutManager = layoutManager
                        // The list is read again from response.body() rather than from posts,
                        // which already held the same data.
                        fragment.announcementAdapterLazy.value.differ.submitList(response.body()?.data)
                        fragment.binding.recyclerView.adapter = fragment.announcementAdapterLazy.value

                        fragment.binding.swipeRefresh.isRefreshing = false
                    }
                } else withContext(Dispatchers.Main) {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
            } else {
                withContext(Dispatchers.Main) {
                    MessageDialogs.showServerError(response.errorBody(), fragment.requireContext())
                }
            }
        } catch (e: Exception) {
            // Cancellation must be rethrown before the generic handling, or a cancelled fetch
            // would be reported as a connection error and keep running.
            if (e is CancellationException) throw e
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.swipeRefresh.isRefreshing = false
                MessageDialogs.showMessage(fragment.requireContext(), "🚫", "Connection error occurred", null)
            }
        }
    }
}
