/*
 * Asks the first activity's view model to load societies, passing the second activity along.
 */
package com.selretix.mcrp.activities

suspend fun loadChurches(activity: ChurchesNearActivity, context: ChurchesNearActivity) {
    activity.getViewModel().loadSocieties(context)
}
