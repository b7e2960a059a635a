/*
 * Runs on the main thread and either shows the favourite hymns list through
 * FavHymnRecyclerSetupCoroutine or reveals the empty-state text when the list is empty.
 */
package com.selretix.mcrp.activities

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.HymnFav

class FavHymnLoadCoroutine (
    private val activity: FavHymnActivity,
    private val hymns: List<HymnFav>
) {
    suspend fun execute() {
        if(hymns.isNotEmpty()){
            withContext(Dispatchers.Main){FavHymnRecyclerSetupCoroutine(activity, hymns, null).invokeSuspend(Unit)}
        }else{
            withContext(Dispatchers.Main){FavHymnShowTextCoroutine(activity).execute()}
        }
    }

    class FavHymnShowTextCoroutine(private val activity: FavHymnActivity){
        fun execute(){
            // The empty-list branch changes only this view's visibility.
            activity.binding.emptyText.visibility = View.VISIBLE
        }
    }
}
