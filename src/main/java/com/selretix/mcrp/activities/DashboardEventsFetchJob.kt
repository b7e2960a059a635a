/*
 * Fetches the social-events list once tokenJob has completed and shows the result on the
 * dashboard. The network call runs in the caller's coroutine context, and all view changes switch
 * to Dispatchers.Main. A non-empty list goes into a horizontal list, a failed response shows a
 * server error, and any exception shows a connection dialog.
 */
package com.selretix.mcrp.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.MessageDialogs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardEventsFetchJob(private val fragment: DashboardFragment) {

    suspend fun invokeSuspend() {
        try {
            // join returns once tokenJob completes, whether it succeeded or failed, so the request
            // is never sent before that job has finished.
            fragment.tokenJob.join()
            val response = fragment.apiService.getSocEvents()
            if (response.isSuccessful) {
                val sessions = response.body()!!.data!!
                // An empty list leaves the label and the list unchanged and only stops the
                // spinner.
                if (sessions.isNotEmpty()) withContext(Dispatchers.Main) {
                    fragment.binding.apply {
                        sessionLabel.visibility = View.GONE
                        sessionHolder.apply {
                            layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            fragment.socEvtAdapter.differ.submitList(sessions)
                            adapter = fragment.socEvtAdapter
                        }
                        // Every outcome, including both error paths, sets isRefreshing to false,
                        // so a pull-to-refresh always ends.
                        swipeRefresh.isRefreshing = false
                    }
                } else withContext(Dispatchers.Main) { fragment.binding.swipeRefresh.isRefreshing = false }
            } else {
                // The error body is read before switching threads and passed unread to
                // showServerError.
                val error = response.errorBody()
                withContext(Dispatchers.Main) {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    MessageDialogs.showServerError(error, fragment.requireContext())
                }
            }
        } catch (t: Exception) {
            // Cancellation is rethrown so that a cancelled job ends quietly instead of showing the
            // connection-error dialog.
            if (t is CancellationException) throw t
            t.printStackTrace()
            withContext(Dispatchers.Main) {
                fragment.binding.swipeRefresh.isRefreshing = false
                MessageDialogs.showMessage(fragment.requireContext(), "🚫", "Connection error occurred", null)
            }
        }
    }

}
