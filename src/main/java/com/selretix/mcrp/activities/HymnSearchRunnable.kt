/*
 * Runs an English hymn search: queues a full reload of hymnList, then queues the filter for the
 * trimmed, lowercased typed text.
 */
package com.selretix.mcrp.activities

import android.text.Editable
import java.util.Locale

class HymnSearchRunnable(private val activity: HymnSearchActivity, private val editable: Editable?) : Runnable {
    override fun run() {
        HymnSearchActivity.loadAllHymns(activity)
        val query = editable.toString().trim().lowercase(Locale.ROOT)
        activity.searchHymn(query)
    }
}
