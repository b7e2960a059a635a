/*
 * Robolectric tests drive the class leader's attendance screen, its tabs, the associations lists
 * and the organisation member add-and-edit flow against an in-process backend that starts before
 * each test and stops after it. Each test builds fresh activities, then polls with waitFor until
 * the asynchronous replies reach the views. Dialogs are read through latestMessage and list rows
 * through row. Some tests first change the server's data through the API, BackendServer.put or the
 * object that seed returns, so the screen built next loads that data.
 */
package com.selretix.mcrp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiService
import app.location.ApiClients
import app.location.UserPreferences
import app.model.ClassAttendanceBd
import app.tortalor.ClassDuesFragment
import app.tortalor.OfferingFragment
import app.tortalor.TithesFragment
import app.tortalor.TortaLorAttendFragment
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.selretix.church.R
import com.selretix.mcrp.activities.AddOrgMemActivity
import com.selretix.mcrp.activities.AdminClassActivity
import com.selretix.mcrp.activities.AssociationsActivity
import com.selretix.mcrp.activities.EditMemOrgActivity
import dialogs.MessageDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The class leader's and organisation head's screens against the backend stand-in, logged in as WES-0001 (leader of c1). */
@RunWith(RobolectricTestRunner::class)
class ClassLeaderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the token from the log-in in setup. The history test builds its API client with it,
     * and the tabs test expects every tab's fragment to receive this same value.
     */
    private lateinit var token: String

    @Before
    fun logInAsClassLeader() {
        BackendServer.start()
        Phone.boot()
        Phone.online()
        token = Member.logIn(context, "WES-0001", "leader123")
    }

    @After
    fun stopServer() {
        BackendServer.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Phone.waitUntil(what, 10_000, condition)

    /**
     * Reads the newest dialog's text only while it is showing, so a dismissed dialog gives null
     * and a wait keeps polling. AlertDialog text comes from its android.R.id.message view and
     * MessageDialog text from its builder; any other dialog, or none, gives null.
     */
    private fun latestMessage(): String? = when (val dialog = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> if (dialog.isShowing) dialog.findViewById<TextView>(android.R.id.message)?.text?.toString() else null
        is MessageDialog -> if (dialog.isShowing) dialog.builder.message else null
        else -> null
    }

    /**
     * getChildAt counts attached views, so row i matches adapter position i only while the list
     * sits at its top.
     */
    private fun RecyclerView.row(i: Int): View = getChildAt(i)

    /** The server's seed data for this run (reset when the server starts again). */
    private fun seed() = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject

    /**
     * The activity shows its current tab's fragment in R.id.container, so this cast holds only
     * while the attendance tab is selected, as it is right after setup.
     */
    private fun attendanceFragment(activity: AdminClassActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as TortaLorAttendFragment

    @Test
    fun leaderMarksSubmitsAndExpandsTheWeekInHistory() {
        // An earlier week dated 2000-01-03 is submitted for all three members before the screen
        // opens, so history later holds that week and the current one.
        val api = ApiClients.createAuthenticatedClient(context, token).create(ApiService::class.java)
        val earlier = listOf("m1", "m2", "m3").map { ClassAttendanceBd.AttendanceMemberListItem("", 1, it) }
        runBlocking { api.submitClassAttendance(ClassAttendanceBd("2000-01-03", 1, earlier, 2000)) }
        val activity = Robolectric.buildActivity(AdminClassActivity::class.java).setup().get()
        val fragment = attendanceFragment(activity)
        val members = fragment.binding.newAttendanceRecycler
        waitFor("the class members") { members.childCount == 3 }
        val names = (0 until 3).map { members.row(it).findViewById<TextView>(R.id.att_member_name).text.toString() }
        assertEquals(listOf("Asante Kofi", "Boateng Efua", "Mensah Ama"), names)

        // Marking the first member absent must reveal the reason field. Its text is padded with
        // spaces here, and history later shows it trimmed.
        members.row(0).findViewById<View>(R.id.att_status_a).performClick()
        val reason = members.row(0).findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.abs_reason)
        assertEquals(View.VISIBLE, reason.visibility)
        reason.editText!!.setText("  Travelling ")
        members.row(1).findViewById<View>(R.id.att_status_p).performClick()
        // With one member still unmarked, submit shows a count alert reading 2 out of 3. The test
        // dismisses it before marking the last member and submitting again.
        fragment.binding.submitButton.performClick()
        waitFor("the count alert") { latestMessage()?.contains("You have marked 2 out of 3 members.") == true }
        ShadowDialog.getLatestDialog().dismiss()

        members.row(2).findViewById<View>(R.id.att_status_p).performClick()
        fragment.binding.submitButton.performClick()
        waitFor("the success dialog") { latestMessage() == "Attendance submitted successfully" }

        fragment.binding.classAttSwitch.getChildAt(1).performClick()
        val weeks = fragment.binding.attendHistoryRecycler
        waitFor("the history") { weeks.childCount == 2 }
        assertEquals(View.GONE, fragment.binding.markAttLayout.visibility)
        // The newest week comes first and is labelled with the device's current Calendar week of
        // the year, while the week submitted above for 2000-01-03 shows 1.
        val week = java.util.Calendar.getInstance()[java.util.Calendar.WEEK_OF_YEAR].toString()
        assertEquals(week, weeks.row(0).findViewById<TextView>(R.id.att_week_number).text.toString())
        // The marked-by text joins the leader's name with the time since marking in seconds or
        // minutes, so the pattern accepts any count.
        assertTrue(weeks.row(0).findViewById<TextView>(R.id.marked_by).text.matches(Regex("Ama Mensah · \\d+(s|min)")))

        assertEquals("1", weeks.row(1).findViewById<TextView>(R.id.att_week_number).text.toString())

        // Looks the row up by adapter position on each call, since row views can be rebound while
        // the list changes, and returns its nested statuses list.
        fun statuses(row: Int) = weeks.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.att_hist_child_recycler)
        // Opening the earlier week and then the current one must leave only the current one
        // expanded, with its three statuses, so just one week shows at a time.
        weeks.row(1).findViewById<View>(R.id.att_parent_item).performClick()
        waitFor("the earlier week's statuses") { statuses(1).visibility == View.VISIBLE }
        weeks.row(0).findViewById<View>(R.id.att_parent_item).performClick()
        waitFor("this week's statuses, the earlier week closed") {
            statuses(0).run { visibility == View.VISIBLE && childCount == 3 } && statuses(1).visibility == View.GONE
        }
        // single fails unless exactly one status row carries the trimmed reason, so only the
        // member marked absent may have one.
        val absent = (0 until 3).map { statuses(0).row(it) }.single { it.findViewById<TextView>(R.id.att_child_reason).text.toString() == "Travelling" }
        assertEquals("Kofi Asante", absent.findViewById<TextView>(R.id.att_child_name).text.toString())
    }

    @Test
    fun aWeekWithoutAttendanceDataOpensEmpty() {
        // The only attendance record is written straight into the server with no member statuses.
        // Opening its week must still hide the spinner and show an empty statuses list.
        BackendServer.put("attendance", """[{"id": "a1", "classId": "c1", "dateMarked": "2000-01-03T10:00:00", "weekType": 1, "yearMarked": 2000, "markedBy": "Ama Mensah"}]""")
        val fragment = attendanceFragment(Robolectric.buildActivity(AdminClassActivity::class.java).setup().get())
        fragment.binding.classAttSwitch.getChildAt(1).performClick()
        val weeks = fragment.binding.attendHistoryRecycler
        waitFor("the history") { weeks.childCount == 1 }
        weeks.row(0).findViewById<View>(R.id.att_parent_item).performClick()
        waitFor("the week opened, empty") {
            weeks.findViewHolderForAdapterPosition(0)!!.itemView.run {
                findViewById<View>(R.id.parent_progress).visibility == View.GONE && findViewById<View>(R.id.att_hist_child_recycler).visibility == View.VISIBLE
            }
        }
    }

    @Test
    fun expiredLogInShowsTheAuthenticationDialog() {
        // commit writes the preference before returning, so the activity built next already reads
        // the rejected token and shows the authentication dialog.
        UserPreferences.getInstance(context).prefs.edit().putString("tokenMember", "expired").commit()
        val activity = Robolectric.buildActivity(AdminClassActivity::class.java).setup().get()
        waitFor("the authentication dialog") { latestMessage() == "Something went wrong with your authentication. Please log in to authenticate" }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsReplaceTheContainerWithTheTokenedFragment() {
        val activity = Robolectric.buildActivity(AdminClassActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val expected = listOf(OfferingFragment::class.java, ClassDuesFragment::class.java, TithesFragment::class.java, TortaLorAttendFragment::class.java)
        for ((i, type) in expected.withIndex()) {
            // (i + 1) % 4 visits tabs 1, 2, 3 and then 0, so every select changes the tab. The
            // attendance tab, which is shown after setup, is therefore reselected last.
            tabs.getTabAt((i + 1) % 4)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            assertEquals(type, shown.javaClass)
            assertEquals(token, shown.requireArguments().getString("token"))
        }
    }

    @Test
    fun associationsListClassesAndOrganisationsAndRefresh() {
        val activity = Robolectric.buildActivity(AssociationsActivity::class.java).setup().get()
        waitFor("the class list") { activity.binding.firstList.adapter?.itemCount == 3 }
        activity.binding.secondRadio.performClick()
        waitFor("the organisation list") { activity.binding.secondList.adapter?.itemCount == 1 }
        assertEquals(View.GONE, activity.binding.firstList.visibility)
        assertEquals(View.VISIBLE, activity.binding.secondList.visibility)

        // Adds member m3 to the organisation through the member service, outside the screen, so
        // only a refresh can bring it into view.
        val add = JsonObject().apply { addProperty("member_id", "m3"); addProperty("position_id", "15"); addProperty("status_id", "1") }
        ApiClients.createStrapiClient(context).create(EditMemOrgActivity.AddMemberService::class.java).addMember(add).execute()
        // Pulls the listener the activity registered out of SwipeRefreshLayout's private mListener
        // field and calls it as a pull gesture would. After this call the organisation list grows
        // from one entry to two.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(activity.binding.refresh, "mListener").onRefresh()
        waitFor("the refreshed organisation list") { activity.binding.secondList.adapter?.itemCount == 2 }
        activity.binding.firstRadio.performClick()
        waitFor("the class list again") { activity.binding.firstList.visibility == View.VISIBLE && activity.binding.firstList.adapter?.itemCount == 3 }

        // With classes and orgMembers gone from the server's data, a new screen must end with
        // empty lists and its progress dialog closed.
        seed().remove("classes")
        seed().remove("orgMembers")
        val none = Robolectric.buildActivity(AssociationsActivity::class.java).setup().get()
        waitFor("no class list") { none.binding.firstList.adapter?.itemCount == 0 && !none.progressDialog.isShowing }
        none.binding.secondRadio.performClick()
        waitFor("no organisation list") { none.binding.secondList.adapter?.itemCount == 0 }
    }

    /**
     * Searches the church members by name and clicks the single match. It returns the Intent that
     * click started, so the caller can build the edit screen from it.
     */
    private fun openMember(name: String): Intent {
        val search = Robolectric.buildActivity(AddOrgMemActivity::class.java).setup().get()
        waitFor("the church members") { search.allMembers!!.size == 3 }
        search.binding.inputLayout.editText!!.setText(name)
        shadowOf(Looper.getMainLooper()).idle()
        val list = search.binding.footer as RecyclerView
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).findViewById<View>(R.id.church_mem_item).performClick()
        return shadowOf(search).nextStartedActivity
    }

    /**
     * setText with false skips the dropdown's filtering, so the fields take the given labels
     * without opening a suggestion list.
     */
    private fun save(edit: EditMemOrgActivity, position: String, status: String): EditMemOrgActivity {
        edit.binding.firstDropdown.setText(position, false)
        edit.binding.secondDropdown.setText(status, false)
        edit.binding.submitButton.performClick()
        return edit
    }

    /**
     * The same search gives Add Member before the member belongs to the organisation. After the
     * member is added it gives Edit Member, with the saved position and status filled in.
     */
    @Test
    fun organisationHeadAddsAMemberThenUpdatesTheirPosition() {
        val add = openMember("kofi")
        assertEquals("Add Member", add.getStringExtra("windowTitle"))
        val adding = Robolectric.buildActivity(EditMemOrgActivity::class.java, add).setup().get()
        // Submitting before any status is chosen raises an invalid-status toast.
        adding.binding.submitButton.performClick()
        assertEquals("Invalid Status. Please try again", ShadowToast.getTextOfLatestToast())
        save(adding, "Secretary", "Active")
        waitFor("the added dialog") { latestMessage() == "\nKofi Asante has been added\n" }

        val edit = openMember("kofi")
        assertEquals("Edit Member", edit.getStringExtra("windowTitle"))
        val screen = Robolectric.buildActivity(EditMemOrgActivity::class.java, edit).setup().get()
        assertEquals("Secretary", screen.binding.firstDropdown.text.toString())
        assertEquals("Active", screen.binding.secondDropdown.text.toString())
        save(screen, "Committee Member", "Distance")
        waitFor("the updated dialog") { latestMessage() == "Kofi Asante has been updated" }

        // Reads the organisation list back from the server. The labels Committee Member and
        // Distance must have been stored as position 13 and status 2 for member m2.
        val orgList = ApiClients.createStrapiClient(context).create(AssociationsActivity.OrganizationAttendanceService::class.java)
            .fetchOrganizationAttendance().execute().body()!!.my_org_list!!
        val kofi = orgList.single { it.member_id == "m2" }
        assertEquals("13", kofi.position_id)
        assertEquals("2", kofi.status_id)
    }
}
