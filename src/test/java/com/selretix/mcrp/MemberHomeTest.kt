/*
 * Runs the member screens under Robolectric against BackendServer, which starts fresh for each
 * test, with the member signed in through Member.logIn. Each test builds a screen and waits
 * through Member.waitUntil for its network results to reach the views. It then checks those views,
 * clicks buttons, and reads the dialogs and intents that follow. Failures come from stopping the
 * server, going offline, using the token "expired", or changing the server's seed data in place
 * through reflection. The dialog helpers pick either the latest MessageDialog or the last shown
 * AlertDialog, because both kinds can be on screen at once.
 */
package com.selretix.mcrp

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EventAdapter
import app.model.SocEventsResponse
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selretix.church.R
import com.selretix.mcrp.activities.DashboardFragment
import com.selretix.mcrp.activities.LoginActivity
import com.selretix.mcrp.activities.MainActivity
import com.selretix.mcrp.activities.MakePaymentWebActivity
import com.selretix.mcrp.activities.OrganizationsActivity
import com.selretix.mcrp.activities.PaymentRecordsActivity
import com.selretix.mcrp.activities.ProfilePage
import com.selretix.mcrp.activities.StreamActivity
import dialogs.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The member's home: drawer and roles, dashboard, profile, support and logout, organisations, payment records. */
@RunWith(RobolectricTestRunner::class)
class MemberHomeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The tests read tokenMember and first_time directly from this preferences file.
     */
    private val prefs = context.getSharedPreferences("com.selretix.church.mcrp.shprfs", 0)

    @Before
    fun start() {
        BackendServer.start()
        Phone.boot()
        Phone.online()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both conditions must hold. The member code appears once the member's data has arrived,
        // and the progress dialog must also be gone before a test clicks anything.
        Member.waitUntil("the drawer header") { main.headerView.findViewById<TextView>(R.id.member_code).text.isNotEmpty() && !main.progressDialog.isShowing }
        return main
    }

    private fun menu(main: MainActivity) = main.binding.navigationView.menu

    /**
     * Casts the latest dialog, so it fails if an AlertDialog was shown last. Tests therefore wait
     * for a MessageDialog before calling it.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as MessageDialog).builder

    /**
     * Takes the last AlertDialog among all shown dialogs rather than the latest dialog, since a
     * MessageDialog may have appeared after it.
     */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    private fun confirm() {
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles so the work the click posts runs before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    private fun alertText() = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun refresh(layout: SwipeRefreshLayout) {
        // SwipeRefreshLayout keeps its listener in a private field. Reading that field lets the
        // test start a refresh without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Refreshing is switched on first, as a swipe would do, so waiting for it to turn off
        // means the screen has finished its reload.
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The server's seed data for this run (reset when the server starts again). */
    private fun seed(): JsonObject = BackendServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject

    @Test
    fun drawerShowsTheMemberAndTheEntriesOfTheirRolesAndOpensScreens() {
        Member.logIn(context, "WES-0001", "leader123")
        val main = home()
        assertEquals("WES-0001", main.headerView.findViewById<TextView>(R.id.member_code).text.toString())
        assertEquals("Ama", main.headerView.findViewById<TextView>(R.id.membername).text.toString())
        // WES-0001 has roles, so all three leader entries must be visible.
        assertTrue(menu(main).findItem(R.id.nav_mark_class).isVisible)
        assertTrue(menu(main).findItem(R.id.nav_mark_org).isVisible)
        assertTrue(menu(main).findItem(R.id.admin_tab).isVisible)
        // Opening without animation completes the drawer's slide at once, so the content's scale
        // can be read immediately.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        assertEquals(0.8f, main.binding.content.scaleX, 0.001f)

        menu(main).performIdentifierAction(R.id.nav_orgs, 0)
        val orgs = shadowOf(main).nextStartedActivity
        assertEquals(OrganizationsActivity::class.java.name, orgs.component!!.className)
        // The organisations screen gets the stored member token as its "token" extra.
        assertEquals(prefs.getString("tokenMember", null), orgs.getStringExtra("token"))
    }

    @Test
    fun aMemberWithoutRolesSeesNoLeaderEntriesAndAnExpiredTokenGoesToLogin() {
        Member.logIn(context, "WES-0002", "member123")
        val member = home()
        // WES-0002 has no roles, so none of the leader entries show.
        assertFalse(menu(member).findItem(R.id.nav_mark_class).isVisible)
        assertFalse(menu(member).findItem(R.id.nav_mark_org).isVisible)
        assertFalse(menu(member).findItem(R.id.admin_tab).isVisible)

        // A second login within the same test, after which the stored token is replaced by
        // "expired".
        Member.logIn(context, "WES-0001", "leader123", token = "expired")
        val expired = home()
        assertTrue(alertText().contains("expired"))
        confirm()
        // Accepting the expiry alert opens the login screen and finishes the main screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
        assertTrue(expired.isFinishing)
    }

    @Test
    fun dashboardShowsAnnouncementsEventsAndNextSundayAndRoutesItsButtons() {
        Member.logIn(context, "WES-0001", "leader123")
        val main = home()
        // The dashboard is the fragment in the main screen's container when it opens.
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment
        val view = dashboard.binding
        // Waits for the announcements, the sessions and the Sunday title together, since they
        // arrive through separate calls.
        Member.waitUntil("the dashboard") {
            view.recyclerView.adapter?.itemCount == 1 && view.sessionHolder.adapter?.itemCount == 1 && view.title.text.isNotEmpty()
        }
        assertEquals(prefs.getString("tokenMember", null), dashboard.requireArguments().getString("token"))
        // Once the data is in, both the progress bar and the session label must be hidden.
        assertEquals(View.GONE, view.progressBar.visibility)
        assertEquals(View.GONE, view.sessionLabel.visibility)
        assertEquals("Tested In The Wilderness", view.title.text.toString())
        assertEquals("Luke 4:1-13", view.verse.text.toString())
        assertEquals("MHB 188", view.mhb.text.toString())

        // A pull-to-refresh must end with the spinner switched off again.
        refresh(view.swipeRefresh)
        Member.waitUntil("the refresh") { !view.swipeRefresh.isRefreshing }

        val root = dashboard.requireView()
        root.findViewById<View>(R.id.dashb_payment).performClick()
        assertEquals(PaymentRecordsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.dashb_org).performClick()
        assertEquals(OrganizationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.dashb_watch).performClick()
        assertEquals(StreamActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.dashb_appntmt).performClick()
        // The appointment and forum buttons open no screen. Each shows a MessageDialog instead,
        // and the main screen stays open.
        assertTrue(message().message.contains("Appointment sessions are not available now"))
        root.findViewById<View>(R.id.dashb_forum).performClick()
        assertTrue(message().message.contains("There is no forum available"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun dashboardStopsItsProgressOnAnEmptyListAndTellsOfAFailedFetch() {
        Member.logIn(context, "WES-0001", "leader123")
        // An empty announcement list must still stop the progress bar.
        BackendServer.put("announcements", "[]")
        val empty = (home().supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment).binding
        Member.waitUntil("the empty announcements") { empty.progressBar.visibility == View.GONE }

        // A reply that is not a list fails to load. The progress bar must still stop, and the
        // connection error message must show.
        BackendServer.put("announcements", "7")
        val failed = (home().supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment).binding
        Member.waitUntil("the failed announcements") { failed.progressBar.visibility == View.GONE }
        assertTrue(message().message.contains("Connection error occurred"))
    }

    @Test
    fun anEventRowThatLosesItsBannerShowsItsText() {
        val adapter = EventAdapter("token")
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
        val event = SocEventsResponse.EventItem(eventTitle = "Choir rehearsal", id = "e1")
        // With a file path, the row shows its banner and hides the text details. The first list
        // given to an empty differ applies at once, so it can be bound straight away.
        adapter.differ.submitList(listOf(event.copy(fileId = "f1", filePath = "http://127.0.0.1:8765/img/choir.png")))
        adapter.onBindViewHolder(holder, 0)
        val details = holder.itemView.findViewById<View>(R.id.event_details)
        assertEquals(View.GONE, details.visibility)
        // Submitting null first empties the differ, so the next list is again applied at once
        // rather than being diffed on a background thread.
        adapter.differ.submitList(null)
        adapter.differ.submitList(listOf(event))
        adapter.onBindViewHolder(holder, 0) // the same holder, as the list reuses it for its position
        assertEquals(View.VISIBLE, details.visibility)
    }

    @Test
    fun anOfflineDashboardOffersARetryThatLoadsItOnceOnline() {
        Member.logIn(context, "WES-0001", "leader123")
        // Going offline before the home screen opens makes the dashboard's first load fail.
        Phone.offline()
        val main = home()
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as DashboardFragment
        // The Retry dialog is found among all shown dialogs by its first button's text, since
        // other dialogs may have been shown after it.
        val retry = ShadowDialog.getShownDialogs().filterIsInstance<MessageDialog>().last { it.builder.buttons[0].text == "Retry" }
        // A missing adapter shows that nothing was loaded.
        assertNull(dashboard.binding.recyclerView.adapter)

        Phone.online()
        // Calls the listener a tap on Retry would call, now that the network is back.
        retry.builder.buttons[0].listener.onClick(retry, 0)
        Member.waitUntil("the announcements") { dashboard.binding.recyclerView.adapter?.itemCount == 1 }
    }

    @Test
    fun profileShowsTheStoredMemberSupportOpensItsPageAndLogoutClearsTheMember() {
        Member.logIn(context, "WES-0001", "leader123")
        // The profile shows the member stored at login.
        val profile = Robolectric.buildActivity(ProfilePage::class.java).setup().get()
        assertEquals("Ama", profile.findViewById<TextView>(R.id.profile_member_name).text.toString())
        assertEquals("WES-0001", profile.findViewById<TextView>(R.id.profile_member_code).text.toString())
        assertEquals("ama@mcrp.test", profile.findViewById<TextView>(R.id.profile_member_contact).text.toString())

        val main = home()
        menu(main).performIdentifierAction(R.id.nav_support, 0)
        // The support message's first button opens the support page in the payment web screen.
        message().buttons[0].listener.onClick(ShadowDialog.getLatestDialog(), 0)
        val support = shadowOf(main).nextStartedActivity
        assertEquals(MakePaymentWebActivity::class.java.name, support.component!!.className)
        assertTrue(support.getStringExtra("url")!!.endsWith("/support-project/"))

        menu(main).performIdentifierAction(R.id.nav_logout, 0)
        // Logout asks first. Accepting removes the token, sets first_time to true and finishes the
        // main screen.
        confirm()
        assertNull(prefs.getString("tokenMember", null))
        assertTrue(prefs.getBoolean("first_time", false))
        assertTrue(main.isFinishing)
    }

    @Test
    fun organisationsLoadAndAJoinRequestReachesTheServer() {
        Member.logIn(context, "WES-0001", "leader123")
        val orgs = Robolectric.buildActivity(OrganizationsActivity::class.java).setup().get()
        val list = orgs.binding.recyclerView
        // The seed data holds three organisations.
        Member.waitUntil("the organisations") { list.adapter?.itemCount == 3 }
        assertFalse(orgs.prg.isShowing)
        // Lays the list out by hand so the first row's holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val join = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.requestToJoinBtn)

        join.performClick()
        assertTrue(alertText().contains("Are you sure you want to join Singing Band?"))
        confirm()
        // Waits for the server's reply, because message() needs the latest dialog to be a
        // MessageDialog.
        Member.waitUntil("the join reply") { ShadowDialog.getLatestDialog() is MessageDialog }
        assertTrue(message().message.contains("Ama Mensah ➡️ Singing Band"))

        // A second request to join the same organisation must be refused, because the server has
        // recorded the first one.
        join.performClick()
        confirm()
        Member.waitUntil("the refusal") { ShadowDialog.getLatestDialog() is MessageDialog && message().message.contains("already asked to join Singing Band") }
    }

    @Test
    fun organisationsExpiredTokenGoesToLoginAndAnEmptyListOrAnErrorLeavesNoProgressDialog() {
        Member.logIn(context, "WES-0001", "leader123", token = "expired")
        val expired = Robolectric.buildActivity(OrganizationsActivity::class.java).setup().get()
        // The expiry shows up as an AlertDialog once the request returns.
        Member.waitUntil("the expiry") { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        // The progress dialog must be gone on the expiry path as well.
        assertFalse(expired.prg.isShowing)
        confirm()
        assertEquals(LoginActivity::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)

        Member.logIn(context, "WES-0001", "leader123")
        // JsonObject.add replaces the seed's organisations with an empty array until the server
        // restarts.
        seed().add("organizations", JsonArray())
        val empty = Robolectric.buildActivity(OrganizationsActivity::class.java).setup().get()
        Member.waitUntil("the empty list") { !empty.prg.isShowing }

        // With the server stopped the request fails. The Retry dialog must belong to this screen
        // and not to an earlier one.
        BackendServer.stop()
        val failed = Robolectric.buildActivity(OrganizationsActivity::class.java).setup().get()
        Member.waitUntil("the failure") { !failed.prg.isShowing }
        assertTrue(ShadowDialog.getShownDialogs().any { it is MessageDialog && it.builder.context == failed && it.builder.buttons[0].text == "Retry" })
    }

    @Test
    fun paymentRecordsListRefreshShowTheEmptyPlaceholderAndTheOfflineLayoutAndOpenThePaymentPage() {
        Member.logIn(context, "WES-0001", "leader123")
        val records = Robolectric.buildActivity(PaymentRecordsActivity::class.java).setup().get()
        val view = records.binding
        // Waits for both records to arrive and for the progress bar to disappear.
        Member.waitUntil("the payments") { records.adapter.itemCount == 2 && view.progress.visibility == View.GONE }
        assertEquals(View.GONE, view.emptyPlaceholder.visibility)
        assertEquals(View.GONE, view.offlineLayout.visibility)

        // Tapping the status area opens the payment page.
        view.statusLayout.performClick()
        val payment = shadowOf(records).nextStartedActivity
        assertEquals(MakePaymentWebActivity::class.java.name, payment.component!!.className)
        val page = Robolectric.buildActivity(MakePaymentWebActivity::class.java, payment).setup().get()
        // The page must load the URL it was given.
        assertEquals(payment.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.payment_webview)).lastLoadedUrl)
        // The redirect from Member.navigate makes the page verify the payment, which the server
        // refuses.
        Member.navigate(page)
        Member.waitUntil("the refused verification") { ShadowDialog.getLatestDialog() is MessageDialog && message().message.contains("Transaction failed") }

        // A reload while the server is down must stop its progress and leave the list empty.
        BackendServer.stop()
        refresh(view.swipeRefresh)
        Member.waitUntil("the failed reload") { view.progress.visibility == View.GONE && view.recycler.childCount == 0 }
        // Restarting the server brings back the original seed data.
        BackendServer.start()

        // An empty record list must show the placeholder.
        seed().getAsJsonObject("paymentSummary").add("payment_records", JsonArray())
        refresh(view.swipeRefresh)
        Member.waitUntil("the empty list") { records.adapter.itemCount == 0 && view.emptyPlaceholder.visibility == View.VISIBLE }
        // With paymentSummary removed, the screen must stop its progress and report in a toast
        // that no payment has been made.
        seed().remove("paymentSummary")
        refresh(view.swipeRefresh)
        Member.waitUntil("the refusal of a member without payments") { view.progress.visibility == View.GONE }
        assertEquals("No payment has been made", ShadowToast.getTextOfLatestToast())

        // Offline, a newly built records screen shows its offline layout and a connection message
        // instead of loading.
        Phone.offline()
        val offline = Robolectric.buildActivity(PaymentRecordsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, offline.binding.offlineLayout.visibility)
        assertTrue(message().message.contains("Internet connection failed"))
    }
}
