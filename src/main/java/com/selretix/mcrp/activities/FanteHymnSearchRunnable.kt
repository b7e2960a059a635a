/*
 * Runs a Fante hymn search: queues a full Fante hymn reload, then queues the filter for the
 * trimmed, lowercased typed text.
 */
package com.selretix.mcrp.activities

import android.text.Editable
import java.util.Locale

class FanteHymnSearchRunnable(private val activity: HymnSearchActivity, private val editable: Editable?) : Runnable {
    override fun run() {
        HymnSearchActivity.loadHymns(activity)
        val query = editable.toString().trim().lowercase(Locale.ROOT)
        activity.searchFanteHymn(query)
    }
}
