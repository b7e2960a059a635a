package app.tortalor

import android.view.View
import app.location.MessageDialogs
import app.location.UserPreferences
import app.model.ClassMembersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the fragment's attendance list with the user's class members, or shows a dialog explaining
 * why it can't, working directly on the fragment's binding, adapter, apiService and prg.
 */
class ClassMembersLoader(private val fragment: TortaLorAttendFragment) {

    /**
     * Every path ends by dismissing prg.
     */
    suspend fun load() {
        try {
            val user = UserPreferences.getInstance(fragment.requireContext())!!.getUser()
            // A missing preferences instance or classId throws here and lands in the catch, which
            // closes the activity.
            val classId = user.classId!!
            val pair = fragment.apiService.getClassMembers(classId)
            // Only a successful response with at least one member shows the list; a successful
            // empty or null list falls through to the dismiss below and leaves the placeholder
            // visible.
            if (pair.isSuccessful&&pair.body()?.data?.isNotEmpty() == true) {
                withContext(Dispatchers.Main) {
                    fragment.binding.markAttLayout.visibility = View.VISIBLE
                    fragment.binding.classMemPlaceholder.visibility = View.GONE
                    // Sorted ascending by lastName, so "Zed", "Abe" becomes "Abe", "Zed".
                    val dataSorted = pair.body()?.data?.sortedBy { it -> it.lastName }
                    fragment.markAdapter.differ.submitList(dataSorted)
                    fragment.binding.newAttendanceRecycler.adapter = fragment.markAdapter
                    fragment.markAdapter.notifyDataSetChanged()
                    fragment.prg.dismiss()
                }
                return
            }
            else if (pair.code() == 401) {
                withContext(Dispatchers.Main) {
                    MessageDialogs.showConfirmDialog(fragment.requireContext(), "Authentication error", "Something went wrong with your authentication. Please log in to authenticate", "Go back") {
                        fragment.requireActivity().finish()
                    }
                    fragment.prg.dismiss()
                }
                return
            }
            else if(!pair.isSuccessful){
                withContext(Dispatchers.Main) {
                    MessageDialogs.showServerError(pair.errorBody(), fragment.requireContext())
                }
            }
            fragment.prg.dismiss()
            return
        }
        catch (e: Exception) {
            // Any exception, including a failed request, ends here.
            withContext(Dispatchers.Main) {
                fragment.prg.dismiss()
                e.printStackTrace()
                MessageDialogs.showConfirmDialog(fragment.requireContext(), "Unknown error", "An unknown error occurred. Please come back later", "Close") {
                    fragment.requireActivity().finish()
                }
            }
            return
        }
    }
}
