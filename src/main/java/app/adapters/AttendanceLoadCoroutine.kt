/*
 * Fetches one attendance record's child entries, then shows them and expands that record's row.
 * AttendanceLoadCoroutine calls the adapter's service and sorts the entries by member name. It
 * then hands them to the shared child adapter and runs ToggleExpandCoroutine on the main thread.
 * Failed responses go instead to a toast class chosen by status code. Each outcome path ends by
 * hiding the row's progress bar.
 */
package app.adapters

import android.view.View
import app.adapters.AttendanceHistoryParentAdapter.AttendanceViewHolder
import app.model.AttendanceParentResponseBody.AttHistParentItem
import app.model.AttendanceParentResponseBody.AttHistParentItem.AttHistChildResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Comparator

class AttendanceLoadCoroutine(
    private val position: Int,
    private val holder: AttendanceViewHolder,
    private val adapter: AttendanceHistoryParentAdapter,
    private val item: AttHistParentItem
) {
    /**
     * The request runs on whatever dispatcher calls this; only the UI updates below switch to
     * Dispatchers.Main. A null item id is sent as "0".
     */
    suspend fun invoke() {
        val apiService = adapter.service
        val response = apiService.getClassAttendanceHistory(item.id ?: "0")
        if (response.isSuccessful) {
            val body = response.body()
            val attendanceData = body?.attendanceData ?: emptyList()
            // A missing body or missing list becomes an empty list, so an empty child list is
            // still submitted and the row still toggles.
            val sort = attendanceData.sortedWith(MemberNameComparator())
            withContext(Dispatchers.Main) {
                // The child adapter is shared by all rows, so this replaces whatever list the last
                // loaded row showed.
                adapter.childAdapter.value.differ.submitList(sort)
                ToggleExpandCoroutine(
                    position, holder, adapter, item
                ).invoke()
            }
        } else {
            val status = response.code()
            // A 401 gets its own message; every other failure, such as 404 or 500, falls through
            // to the generic error toast.
            if (status == 401) {
                withContext(Dispatchers.Main) {
                    UnauthorizedToastCoroutine(adapter, holder).invoke()
                }
            } else {
                withContext(Dispatchers.Main) {
                    ErrorToastCoroutine(adapter, holder).invoke()
                }

            }
        }
    }

    class ToggleExpandCoroutine(
        private val position: Int,
        private val holder: AttendanceViewHolder,
        private val adapter: AttendanceHistoryParentAdapter,
        private val item: AttHistParentItem
    ) {
        /**
         * At most one row stays expanded. If row 3 is open and row 5 is tapped, row 3 is collapsed
         * and row 5 opens. Tapping row 5 again skips the collapse branch and flips it closed.
         */
        operator fun invoke() {
            var list = adapter.differ.currentList

            val previousExpandedPosition = list.indexOfFirst { it.isExpanded }.takeIf { it != -1 }

            previousExpandedPosition?.let {
                // The tapped row is excluded here so that its own flag is flipped only once, by
                // the toggle below.
                if (it != position) {
                    list[it].isExpanded = false
                    adapter.notifyItemChanged(it)
                }
            }

            item.isExpanded = !item.isExpanded
            adapter.notifyItemChanged(position)
            holder.binding.progressBar.visibility = View.GONE
        }
    }

    class MemberNameComparator : Comparator<AttHistChildResponse.AttHistChildItem> {
        override fun compare(
            o1: AttHistChildResponse.AttHistChildItem, o2: AttHistChildResponse.AttHistChildItem
        ): Int {
            // compareValues orders a null name before any non-null one, so sorting does not throw
            // on missing names.
            return compareValues(o1.memberName, o2.memberName)
        }
    }

    class UnauthorizedToastCoroutine(
        private val adapter: AttendanceHistoryParentAdapter, private val holder: AttendanceViewHolder
    ) {
        operator fun invoke() {
            android.widget.Toast.makeText(
                adapter.context, "Unauthorized to view at the moment", android.widget.Toast.LENGTH_SHORT
            ).show()
            holder.binding.progressBar.visibility = View.GONE
        }
    }

    class ErrorToastCoroutine(
        private val adapter: AttendanceHistoryParentAdapter, private val holder: AttendanceViewHolder
    ) {
        operator fun invoke() {
            android.widget.Toast.makeText(
                adapter.context, "An unexpected error occurred", android.widget.Toast.LENGTH_SHORT
            ).show()
            holder.binding.progressBar.visibility = View.GONE
        }
    }
}
