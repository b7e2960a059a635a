/*
 * Reloads guest data through the activity's view model when invoked as a callback.
 */
package com.selretix.mcrp.activities

class ReloadDataAction(val activity: GuestActivity) : (() -> Unit) {
    override fun invoke() {
        activity.viewModel.populateGuest(activity)
    }
}
