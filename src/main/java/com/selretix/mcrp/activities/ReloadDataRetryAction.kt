/*
 * Callback that asks the activity's view model to reload guest data when invoked.
 */
package com.selretix.mcrp.activities

class ReloadDataRetryAction(val activity: GuestActivity) : (() -> Unit) {
    override fun invoke() {
        activity.viewModel.populateGuest(activity)
    }
}
