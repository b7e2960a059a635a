/*
 * Loads the organization list through the activity's service and shows the outcome on the main
 * thread. The network call runs on whatever dispatcher calls run, while each UI change (progress
 * dialog, recycler view, dialogs) is switched to Dispatchers.Main. A successful response with data
 * fills the recycler view through the lazily built adapter. A 401 offers a way back to login, and
 * other codes or any exception offer a retry through OrganizationsActivity.fetchOrganizations.
 * Every outcome dismisses activity.prg.
 */
package com.selretix.mcrp.activities

import app.adapters.OrganizationJoinAdapter
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.MessageDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrgsCoroutine(
    private val activity: OrganizationsActivity,
    private val adapterLazy: Lazy<OrganizationJoinAdapter>
) {
    suspend fun run() {
        try {
            val response = activity.service.getOrganizations()
            when {
                response.isSuccessful -> {
                    // A null body or data throws here and ends in the catch below; an empty list
                    // only closes the progress dialog.
                    if (response.body()!!.data!!.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            activity.binding.emptyText.visibility = View.GONE
                            // The layout manager is set again on each successful load, replacing
                            // any earlier one.
                            activity.binding.recyclerView.layoutManager =
                                LinearLayoutManager(activity)
                            // adapterLazy.value builds the adapter only on its first read, and
                            // later reads of the same Lazy return that instance.
                            activity.binding.recyclerView.adapter = adapterLazy.value.apply {
                                // The list is handed to the adapter's differ, which compares it
                                // with the list currently shown.
                                differ.submitList(response.body()?.data)
                            }
                            activity.prg.dismiss()
                        }
                    }
                    else withContext(Dispatchers.Main) { activity.prg.dismiss() }
                }

                response.code() == 401 -> {
                    withContext(Dispatchers.Main) {
                        activity.prg.dismiss()
                        MessageDialogs.showConfirmDialog(
                            activity, "\uD83E\uDEAA", "Your LOGIN authorization token has expired",
                            "Authenticate"
                        ) {
                            // Confirming closes this screen first and then opens LoginActivity.
                            activity.finish()
                            activity.startActivity(
                                Intent(
                                    activity,
                                    LoginActivity::class.java
                                )
                            )
                        }
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        activity.prg.dismiss()
                        MessageDialogs.showConfirmDialog(
                            activity, "Unknown error",
                            "An unknown error occurred. Please " +
                                    "come back later", "Retry"
                        ) {
                            // Retry hands control back to OrganizationsActivity.fetchOrganizations
                            // with the same activity.
                            OrganizationsActivity.fetchOrganizations(activity)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Network failures and the null checks on the body both land here, and the user gets a
            // snackbar with a retry action.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                activity.prg.dismiss()
                MessageDialogs.showRetrySnackbar(activity) { OrganizationsActivity.fetchOrganizations(activity) }
            }
        }
    }
}
