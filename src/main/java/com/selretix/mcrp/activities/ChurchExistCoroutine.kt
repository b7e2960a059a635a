/*
 * Checks a church code against the server and posts the result to the UI thread:
 * ChurchFoundRunnable with the society name on success, and UiTask on an error response.
 */
package com.selretix.mcrp.activities

import app.database.ChurchFoundRunnable
import app.database.UiTask
import feedback.ShowProgressRunnable

class ChurchExistCoroutine(val activity: ChurchCodeActivity, val churchCode: String) {
    suspend fun execute(){
        try{
            val response = activity.apiService?.getChurchByCode(churchCode)
            // A null apiService makes response null, so the !! throws and the catch branch runs.
            val taskToRun = if(response!!.isSuccessful){
                val churchResp = response.body()
                val churchName = churchResp?.societyName
                ChurchFoundRunnable(activity, churchName, churchCode, 1)
            }else{
                UiTask(4, activity)
            }
            activity.runOnUiThread(taskToRun)
        }catch (e:Exception){
            e.printStackTrace()
            activity.runOnUiThread(ShowProgressRunnable(7, activity))
        }
    }
}
