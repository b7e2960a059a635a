/*
 * Copies the server's society locations into the local database through the DAO it stores on the
 * view model. Each remote record is looked up by id among all stored records. A match with a
 * non-empty id is left alone, and a match with an empty id is overwritten with the remote location
 * fields. An unmatched record is mapped to an entity and saved. Any exception is logged and
 * swallowed, so records saved before it remain.
 */
package app.guest.viewmodel

import app.model.SocietyMapperKt
import app.data.copy
import android.content.Context
import android.util.Log
import com.selretix.mcrp.data.local.MCRPDB
import app.location.ApiClients
import app.api.ApiService

class SyncChurchLocations(

    private val context: Context,
    private val viewModel: GuestViewModel

) {

    suspend fun run() {
        try {
            // This is assigned first because every lookup and save below goes through this
            // property, and it stays set on the view model after run returns.
            viewModel.localSocDBRepo = MCRPDB.getInstance(context).mcrpDao

            val loggedInApi = ApiClients.createAuthenticatedClient(context, "")
                .create(ApiService::class.java)

            val locResponse = loggedInApi.getSocietyLocations()

            // Only body() is checked, not isSuccessful, so a missing body or null data ends the
            // sync with nothing saved.
            if (locResponse.body() != null) {

                val remoteSocData = locResponse.body()!!.data

                if (remoteSocData != null)
                    for (locationData in remoteSocData) {

                        // loadAll runs once per remote record, so rows saved earlier in this loop
                        // are visible to later lookups. If the response lists a non-empty id
                        // twice, the first copy is saved as new and the second finds it and is
                        // skipped.
                        val localData = viewModel.localSocDBRepo.loadAll()
                            ?.firstOrNull { it.id == locationData.id }

                        if (localData != null) {
                            if (localData.id.isNotEmpty()) {
                                continue
                            } else {
                                Log.e(
                                    "GuestActivity",
                                    "Null remote ID: $locationData"
                                )

                                // Only id, gpsAddress, latitude, longitude and societyName come
                                // from the remote record, and every other field keeps its local
                                // value.
                                val updatedLocalSocData = localData.copy(
                                    id = locationData.id,
                                    gpsAddress = locationData.gpsAddress,
                                    latitude = locationData.latitude,
                                    longitude = locationData.longitude,
                                    societyName = locationData.societyName
                                )

                                viewModel.localSocDBRepo.save(updatedLocalSocData)
                            }

                        } else {
                            Log.e(
                                "GuestActivity",
                                "SyncChurchLocations: New society: $locationData"
                            )
                            viewModel.localSocDBRepo.save(SocietyMapperKt.toSocLoEntity(locationData))
                        }
                    }
            }
        } catch (e: Exception) {
            Log.e("GuestActivity", "Error syncing church locations", e)
        }
    }
}
