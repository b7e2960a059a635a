/*
 * Runs a canticle search: reloads all canticles, then filters them by the typed text, trimmed and
 * lowercased in Locale.ROOT.
 */
package com.selretix.mcrp.activities

import android.text.Editable
import java.util.Locale

class CanticleSearchRunnable(private val activity: HymnSearchActivity, private val editable: Editable?) : Runnable {
    override fun run() {
        HymnSearchActivity.loadCanticles(activity)
        val query = editable.toString().trim().lowercase(Locale.ROOT)
        activity.searchCanticles(query)
    }
}
