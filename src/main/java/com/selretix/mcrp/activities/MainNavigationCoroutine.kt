/*
 * Sets up the main activity's navigation drawer after the profile job finishes, and defines the
 * logout action. The drawer header gets the stored user's username and first name. Menu entries
 * are shown from the attendance flags. LogoutAction clears the user preferences, sets first_time
 * back to true and finishes the task.
 */
package com.selretix.mcrp.activities

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selretix.church.R
import listeners.NavigationItemListener
import app.location.UserPreferences

class MainNavigationCoroutine(val activity: MainActivity) {
    suspend fun execute(){
        // Suspends until the role check finishes, so both role flags are final before
        // menu visibility is set from them.
        activity.profileJob?.join()
        // getInstance is asserted non-null, so a null result throws before any view is touched.
        val preferences = UserPreferences.getInstance(activity)!!
        val member = preferences.getUser()
        val binding= activity.binding
        binding.navigationView.bringToFront()

        val headerView = activity.headerView
        headerView.findViewById<TextView>(R.id.member_code).text = member.username
        headerView.findViewById<TextView>(R.id.membername).text = member.firstName
        binding.navButton.setOnClickListener(MultiActionClickListener2(4, activity))
        val nav_Menu = binding.navigationView.menu
        nav_Menu.findItem(R.id.nav_mark_class).isVisible = activity.hasClassAttendance
        nav_Menu.findItem(R.id.nav_mark_org).isVisible = activity.hasOrgAttendance
        // The admin tab shows when either flag is true; for example, class true and org false
        // still shows it.
        nav_Menu.findItem(R.id.admin_tab).isVisible = activity.run{hasClassAttendance || hasOrgAttendance}

        binding.navigationView.setNavigationItemSelectedListener(NavigationItemListener(6, activity))

        // A failure here is only logged, and the header, menu and listeners set above stay in
        // place.
        try {
            binding.drawerLayout.setScrimColor(ContextCompat.getColor(activity, R.color.light_bg))
            binding.drawerLayout.addDrawerListener(MainDrawerListener(activity))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    class LogoutAction (val dialog:ProgressDialog, val activity: MainActivity):()->Unit{
        override fun invoke() {
            dialog.show()
            val userPreferences = UserPreferences.getInstance(activity)!!

            userPreferences.prefs.edit().clear().apply()

            val prefs = activity.getSharedPreferences("com.selretix.church.mcrp.shprfs", 0)
            val myEdit: SharedPreferences.Editor = prefs.edit()
            myEdit.putBoolean("first_time", true)
            myEdit.apply()
            dialog.dismiss()
            activity.finishAndRemoveTask()
        }

    }
}
