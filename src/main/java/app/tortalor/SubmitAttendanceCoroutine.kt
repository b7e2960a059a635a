/*
 * Submits the class's attendance by copying each member's status, id and reason from markAdapter
 * into attendanceRecords, wrapping them with the current date, week and week year, and posting the
 * result through apiService. On success, on a 401, on any other HTTP error and on a thrown
 * exception, it dismisses prg on the main thread before showing a dialog.
 */
package app.tortalor

import app.location.MessageDialogs
import app.location.NetworkUtils
import app.model.ClassAttendanceBd
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TortaLorAttendFragment.submitAttendance() {
    try {
        // join() holds this coroutine until every item is in attendanceRecords, so classPost never
        // gets a partial list.
        val memberCount = markAdapter.itemCount
        // Collect each member's status, id and reason into the fragment's attendance list
        CoroutineScope(Dispatchers.IO+NetworkUtils.exceptionHandler).launch {
            for (i in 0 until memberCount){
                val status = markAdapter.differ.currentList[i].attendanceStatus
                val memberId = markAdapter.differ.currentList[i].id
                val reason = markAdapter.differ.currentList[i].reason
                val item = ClassAttendanceBd.AttendanceMemberListItem(reason,status,memberId)
                attendanceRecords.add(item)
            }
        }.join()

        val currentDate = NetworkUtils.currentDate()
        val week = Calendar.getInstance()[Calendar.WEEK_OF_YEAR]
        // weekYear pairs with WEEK_OF_YEAR, so a late-December day counted as week 1 reports the
        // next year.
        val year = Calendar.getInstance().weekYear

        val classPost = ClassAttendanceBd(currentDate, week, attendanceRecords, year)
        val res = apiService.submitClassAttendance(classPost)
        // isSuccessful is true for any 2xx code; closing this dialog finishes the hosting
        // activity.
        if (res.isSuccessful) {
            withContext(Dispatchers.Main) {
                prg.dismiss()
                MessageDialogs.showConfirmDialog(requireContext(),"🎉 Success","Attendance submitted successfully","Close"){
                    requireActivity().finish()
                }
            }
        } else if (res.code() == 401) {
            // A 401 gets its own message and, like success, finishes the activity when its dialog
            // is closed.
            withContext(Dispatchers.Main) {
                prg.dismiss()
                MessageDialogs.showConfirmDialog(requireContext(),"Authentication error","Something went wrong with your authentication. Please log in to authenticate","Go back"
                ) {
                    requireActivity().finish()
                }
            }
        } else {
            val error = res.errorBody()
            withContext(Dispatchers.Main) {
                prg.dismiss()
                // If the error body is null, !! throws and the catch below shows the generic message.
                MessageDialogs.showServerError(error!!, requireContext())
            }
        }
    } catch (ex: Exception) {
        // Exceptions inside the launched loop go to NetworkUtils.exceptionHandler because join
        // does not rethrow them, so this catch sees failures from the request and its handling.
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            prg.dismiss()
            MessageDialogs.showMessage(
                requireContext(),
                "🤔 Error","An unexpected error occurred",null
            )
        }
    }
}
