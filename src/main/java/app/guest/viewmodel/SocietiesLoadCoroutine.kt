/*
 * Loads all societies from the local database into the view model and asks for a driving route
 * from the current location to each one. It stores the parsed distance and duration on each
 * society, then publishes the list sorted nearest first and clears loading. Its setValue calls
 * require the main thread, which loadSocieties provides.
 */
package app.guest.viewmodel

import android.content.Context
import android.util.Log
import com.selretix.mcrp.data.local.MCRPDB

suspend fun SocietiesLoadCoroutine(viewModel: NearbyChurchesViewModel, context: Context) {
    viewModel.loading.value = true
    viewModel.societies.value =
        MCRPDB.getInstance(context).mcrpDao.loadAll()!!
    Log.e(
        "ChurchesNearActivity",
        "onLocationChanged: ${viewModel.location.value}\n${
            MCRPDB.getInstance(context)
                .mcrpDao.loadAll()!!
        }"
    )
    // A failed request or parse for one society is printed and skipped, so that society keeps its
    // previous distance. A missing location falls back to coordinates 0.0, 0.0.
    if (viewModel.societies.value != null) for (other in viewModel.societies.value!!) try {
        val time = viewModel.fetchRouteSummary(
            (viewModel.location.value?.latitude?.toDouble() ?: 0.0),
            (viewModel.location.value?.longitude?.toDouble() ?: 0.0),
            other.latitude.toDouble(),
            other.longitude.toDouble(),
            context
        )
        // The summary has the form "<distance km>%<duration text>"
        other.distanceToMe = time.split("%")
            .get(0).toDouble()
        other.durationToMe = time.split("%")
            .get(1)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Sorting happens after all the route requests, so observers see one final ordered list.
    viewModel.societies.setValue(
        if (viewModel.societies.value != null) viewModel.societies.value!!.sortedWith(
            DistanceComparator()
        ) else null
    )
    viewModel.loading.value = false
    System.out.println("societies : " + viewModel.societies.value)
}
