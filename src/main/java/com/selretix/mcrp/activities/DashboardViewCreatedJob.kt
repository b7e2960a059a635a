/*
 * Waits for tokenJob, then wires the dashboard's click and pull-to-refresh listeners and observes
 * the session view model. A true value loads the Sunday data, announcements and events when
 * "has_subbed" allows it, and otherwise shows a non-cancelable error dialog. A false value offers
 * a retry snackbar backed by InitActionsLambda.
 */
package com.selretix.mcrp.activities

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.color.RefreshListener
import dialogs.MessageDialog
import app.location.MessageDialogs
import app.location.SessionViewModel
import app.ui.ClickHandler
import app.ui.click.BackClickListener
import com.selretix.church.R

class DashboardViewCreatedJob(private val fragment: DashboardFragment) {

    suspend fun invokeSuspend() {
        // None of the listeners below is attached until tokenJob has completed.
        fragment.tokenJob.join()
        fragment.binding.apply {
            notificationBtn.setOnClickListener(MultiActionClickListener(1, fragment))
            chatBtn.setOnClickListener(ClickHandler(1, fragment))
            profileImg.setOnClickListener(MultiActionClickListener4(1, fragment))
            closeActivity.setOnClickListener(BackClickListener(2, fragment))
            profileCard.setOnClickListener(com.selretix.mcrp.activities.ClickHandler(2, fragment))
            // This card is found through root.findViewById rather than a binding field, and a tap
            // opens LectionaryActivity.
            root.findViewById<View>(R.id.bib_read_card).setOnClickListener { fragment.startActivity(Intent(fragment.requireContext(), LectionaryActivity::class.java)) }
            swipeRefresh.apply {
                setColorSchemeColors(ContextCompat.getColor(fragment.requireContext(), R.color.methodist_blue))
                setOnRefreshListener(RefreshListener(5, fragment))
            }
        }

        (fragment.sessionViewModelLazy.value as SessionViewModel).observe(fragment.viewLifecycleOwner, Observer {
            if (it!!) {
                // A missing "has_subbed" key counts as subscribed because the default is true.
                if (fragment.dbPrefs.getBoolean("has_subbed", true)) {
                    DashboardFragment.loadSundayData(fragment)
                    DashboardFragment.loadAnnouncements(fragment)
                    DashboardFragment.loadEvents(fragment)
                } else {
                    val context = fragment.requireContext()
                    try {
                        val builder = MessageDialog.Builder()
                        // themeResId is read before the other fields are set, and a value of 0
                        // selects the constructor without a theme.
                        val theme = builder.themeResId
                        builder.context = context
                        builder.cancelable = false
                        builder.type = 2
                        builder.message = "☹️ An error occurred."
                        val dialog = if (theme == 0) {
                            MessageDialog(builder.context)
                        } else {
                            MessageDialog(builder.context, theme)
                        }
                        // Clearing the dismiss listener means that closing the dialog triggers no
                        // follow-up action.
                        dialog.setOnDismissListener(null)
                        dialog.builder = builder
                        dialog.show()
                    } catch (e: Exception) {
                        // a dialog that cannot be shown is ignored
                    }
                }
            } else {
                MessageDialogs.showRetrySnackbar(fragment.requireContext(), InitActionsLambda(fragment))
            }
        })
    }

}
