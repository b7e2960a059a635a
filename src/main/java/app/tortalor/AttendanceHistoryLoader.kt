/*
 * Fetches the attendance history from the API service and shows it in the fragment's recycler, or
 * shows an error dialog. The request runs on the caller's dispatcher, and all view and dialog work
 * is switched to Dispatchers.Main. Every outcome dismisses the fragment's progress dialog.
 */
package app.tortalor

import android.view.View
import app.adapters.AttendanceHistoryParentAdapter
import app.location.MessageDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttendanceHistoryLoader(
    private val fragment: TortaLorAttendFragment,
    private val adapterHolder: Lazy<AttendanceHistoryParentAdapter>
) {
    /**
     * Must be called from a coroutine, and the fragment must still be attached, since the error
     * paths call requireContext and requireActivity.
     */
    suspend fun load() {
        try {
            val response = fragment.apiService.getAttendanceHistory()
            val httpResponse = response.raw()
            if (httpResponse.isSuccessful) {
                withContext(Dispatchers.Main) {
                    val binding = fragment.binding
                    fragment.prg.dismiss()
                    binding.attHistoryPlaceholder.visibility = View.GONE
                    val attItem = response.body()
                    // Newest entries first
                    val list = attItem?.data?.sortedByDescending { it.dateMarked }
                    // The adapter is created through the Lazy on first use and then reused by
                    // later loads.
                    adapterHolder.value.differ.submitList(list)
                    binding.attendHistoryRecycler.adapter = adapterHolder.value
                }
            } else if (httpResponse.code == 401) {
                withContext(Dispatchers.Main) {
                    MessageDialogs.showConfirmDialog(
                        fragment.requireContext(),
                        "Authentication error",
                        "Something went wrong with your authentication. Please log in to authenticate",
                        "Go back"
                    ) {
                        fragment.requireActivity().finish()
                    }
                    fragment.prg.dismiss()
                }
            } else {
                val error = response.errorBody()
                withContext(Dispatchers.Main) {
                    MessageDialogs.showServerError(error, fragment.requireContext())
                    fragment.prg.dismiss()
                }
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown inside the main-thread blocks above, which
            // withContext rethrows here.
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                fragment.prg.dismiss()
                MessageDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    "Unknown error",
                    "An unknown error occurred. Please come back later",
                    "Close"
                ) {
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
