/*
 * Runs a Fante canticle search: reloads the three Fante canticles, then filters them by the typed
 * text, trimmed and lowercased in Locale.ROOT.
 */
package com.selretix.mcrp.activities

import android.text.Editable
import java.util.Locale

class FanteCanticleSearchRunnable(private val activity: HymnSearchActivity, private val editable: Editable?) : Runnable {
    override fun run() {
        HymnSearchActivity.loadFanteCanticles(activity)
        val query = editable.toString().trim().lowercase(Locale.ROOT)
        activity.searchFanteCanticles(query)
    }
}
