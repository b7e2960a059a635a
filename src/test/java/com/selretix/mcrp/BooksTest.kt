/*
 * Covers the book shelves, buying and opening books, and the live stream screen under Robolectric,
 * against BackendServer and the database the app reads. Before each test the server starts, the
 * UserPreferences singleton is cleared and Phone.boot runs. Ownership is set by writing boolean
 * flags, named after book ids, into the app's preferences file before a screen loads. shelves
 * waits for the lists to fill, tile lays a list out so its first row exists, and Member.waitUntil
 * and Member.navigate drive the steps that finish asynchronously.
 */
package com.selretix.mcrp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.UserPreferences
import app.model.Book
import backend.BackendServer
import com.google.firebase.database.FirebaseDatabase
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.selretix.church.R
import com.selretix.mcrp.activities.BooksActivity
import com.selretix.mcrp.activities.LentActivity
import com.selretix.mcrp.activities.MakePaymentWebActivity
import com.selretix.mcrp.activities.MiscBookActivity
import com.selretix.mcrp.activities.StreamActivity
import com.selretix.mcrp.activities.WBLActivity
import dialogs.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The shelves, buying a book through the payment page, opening an owned book, and the live stream. */
@RunWith(RobolectricTestRunner::class)
class BooksTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The app's own preferences file, opened here so flags can be set before a screen reads them;
     * mode 0 is MODE_PRIVATE.
     */
    private val prefs = context.getSharedPreferences("com.selretix.church.mcrp.shprfs", 0)

    @Before
    fun start() {
        BackendServer.start()
        // A new instance is then built from this test's preferences instead of the previous
        // test's.
        UserPreferences.instance = null
        Phone.boot()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun shelves(): BooksActivity {
        val books = Robolectric.buildActivity(BooksActivity::class.java).setup().get()
        // A filled WBL list is taken as the sign that the books have arrived.
        Member.waitUntil("the shelves") { books.wblBooks.isNotEmpty() }
        return books
    }

    private fun tile(list: RecyclerView): View {
        // Robolectric lays nothing out by itself; measuring and laying out at 1080×1920 makes the
        // list bind its first row, so position 0 has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun latestMessage() = (ShadowDialog.getLatestDialog() as MessageDialog).builder

    /**
     * Only a MessageDialog counts, so a progress dialog or any other dialog shown last never
     * matches.
     */
    private fun shown(text: String) = ShadowDialog.getLatestDialog() is MessageDialog && latestMessage().message.contains(text)

    @Test
    fun shelvesShowTheSeededBooksByTypeWithPriceAndOwnedBadge() {
        // Written before the screen loads so that b2 already counts as owned: its tile, the first
        // of recentList, hides the price badge below.
        prefs.edit().putBoolean("b2", true).commit()
        val books = shelves()
        assertEquals(listOf("Weekly Bible Lessons 2025"), books.wblBooks.map { (it as app.model.Book).bookName })
        assertEquals(listOf("Lent Devotions"), books.eventsBooks.map { (it as app.model.Book).bookName })
        assertEquals(listOf("The Sentinel"), books.recentBooks.map { (it as app.model.Book).bookName })
        assertEquals(listOf("Class Leaders' Handbook"), books.evangBooks.map { (it as app.model.Book).bookName })
        val wbl = tile(books.binding.lastList)
        assertEquals("Weekly Bible Lessons 2025", wbl.findViewById<TextView>(R.id.book_title).text.toString())
        assertEquals("GH¢20", wbl.findViewById<TextView>(R.id.book_price).text.toString())
        assertEquals(View.VISIBLE, wbl.findViewById<View>(R.id.price_badge).visibility)
        assertEquals(View.GONE, tile(books.binding.recentList).findViewById<View>(R.id.price_badge).visibility)
        // Covers load asynchronously, so the fourth shimmer is checked only after GuestTest.loaded
        // sees the first cover.
        Member.waitUntil("the covers") { GuestTest.loaded(tile(books.binding.lastList), R.id.book_img) }
        assertEquals(View.GONE, books.binding.shimmerFourth.visibility)
    }

    @Test
    fun aShelfEmptiedRemotelyEmptiesItsListAndNoBooksAtAllLeaveNoShimmers() {
        val books = shelves()
        val shelf = FirebaseDatabase.getInstance().reference.child("Book")
        // Copied first so finally can write every book back under its bookId, and later tests find
        // the shelf as seeded.
        val seeded = listOf(books.wblBooks, books.eventsBooks, books.recentBooks, books.evangBooks).flatten().map { it as Book }
        try {
            var told = false // whether the Sentinel list hears that its book went
            books.binding.evangList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { told = true }
            })
            shelf.child("b3").setValue(null) // the one Sentinel book
            ShadowLooper.idleMainLooper()
            // onChanged is what notifyDataSetChanged reports, so the list was told of a full
            // change rather than a per-item removal.
            assertTrue(books.recentBooks.isEmpty() && told)
            assertEquals(View.GONE, books.binding.shimmerThird.visibility)
            // Then the whole Book node goes; an empty shelf must hide its shimmer instead of
            // leaving it shown.
            shelf.setValue(null)
            ShadowLooper.idleMainLooper()
            assertTrue(books.wblBooks.isEmpty())
            assertEquals(View.GONE, books.binding.shimmerFourth.visibility)
        } finally {
            seeded.forEach { shelf.child(it.bookId!!).setValue(it) }
        }
    }

    @Test
    fun buyingReachesThePaymentPageAndOnlyAPaidReferenceUnlocksTheBook() {
        Phone.online()
        val books = shelves()
        // An unowned book's button first asks whether to buy and gives the price.
        tile(books.binding.lastList).findViewById<View>(R.id.book_item_btn).performClick()
        val ask = latestMessage()
        assertTrue(ask.message.contains("Buy Weekly Bible Lessons 2025 for GH¢20"))
        // The first button of the question is the buy action; its listener is called directly with
        // which 0.
        ask.buttons[0].listener.onClick(ShadowDialog.getLatestDialog(), 0)
        var payment: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition stores it in
        // payment.
        Member.waitUntil("the payment page") { payment = shadowOf(books).nextStartedActivity; payment != null }
        assertEquals(MakePaymentWebActivity::class.java.name, payment!!.component!!.className)
        // The intent carries the book id, a payment reference, and a url ending with that
        // reference.
        assertEquals("WBL First Half 2025", payment!!.getStringExtra("bookId"))
        val reference = payment!!.getStringExtra("reference")!!
        assertEquals("http://127.0.0.1:8765/pay/$reference", payment!!.getStringExtra("url"))
        assertFalse(books.dialog.isShowing)

        val page = Robolectric.buildActivity(MakePaymentWebActivity::class.java, payment).setup().get()
        // The payment page loads exactly the url it was given.
        assertEquals(payment!!.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.payment_webview)).lastLoadedUrl)
        // The reference is still unpaid, so this navigation reports failure and the ownership flag
        // stays unset.
        Member.navigate(page)
        Member.waitUntil("the failure") { shown("Transaction failed") }
        assertFalse(prefs.getBoolean("WBL First Half 2025", false))

        // markPaid settles the reference on the server; the next navigation finds it paid and
        // stores the flag under the book id.
        BackendServer.markPaid(reference)
        Member.navigate(page)
        Member.waitUntil("the success") { shown("Transaction was successful") }
        assertTrue(prefs.getBoolean("WBL First Half 2025", false)) // the flag that schedules the daily lesson (ReadingsTest)
        // Dismissing the success message closes the payment page.
        latestMessage().buttons[0].listener.onClick(ShadowDialog.getLatestDialog(), 0)
        assertTrue(page.isFinishing)

        // Now that the book is owned, the same tile opens WBLActivity, with start and end passed
        // as String extras.
        tile(books.binding.lastList).findViewById<View>(R.id.book_item_btn).performClick()
        val reader = shadowOf(books).nextStartedActivity
        assertEquals(WBLActivity::class.java.name, reader.component!!.className)
        assertEquals("1", reader.getStringExtra("start"))
        assertEquals("26", reader.getStringExtra("end"))
    }

    @Test
    fun anOwnedLentOrOtherBookOpensItsReaderAndAnUnavailableOneDoesNot() {
        // b2 and b4 are owned; the evangList book answers with a message and starts nothing.
        prefs.edit().putBoolean("b2", true).putBoolean("b4", true).commit()
        val books = shelves()
        tile(books.binding.recentList).findViewById<View>(R.id.book_item_btn).performClick()
        val reader = shadowOf(books).nextStartedActivity
        assertEquals(LentActivity::class.java.name, reader.component!!.className)
        // Here start is an int extra, read with default 0, unlike the String start passed to
        // WBLActivity.
        assertEquals(1, reader.getIntExtra("start", 0))
        tile(books.binding.eventsList).findViewById<View>(R.id.book_item_btn).performClick()
        assertEquals(MiscBookActivity::class.java.name, shadowOf(books).nextStartedActivity.component!!.className)

        tile(books.binding.evangList).findViewById<View>(R.id.book_item_btn).performClick()
        assertTrue(latestMessage().message.contains("Unavailable at the moment"))
        assertEquals(null, shadowOf(books).nextStartedActivity)
    }

    @Test
    fun theStreamLoadsTheControlVideoAndOfflineShowsTheSnackbar() {
        // Without Phone.online the screen shows the connection message and never gets a video id.
        val offline = Robolectric.buildActivity(StreamActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(latestMessage().message.contains("Internet connection failed"))
        assertEquals(null, offline.youtubeID)

        Phone.online()
        val stream = Robolectric.buildActivity(StreamActivity::class.java).setup().get()
        Member.waitUntil("the video id") { stream.youtubeID != null }
        // Once online, the id comes from the Control record that the next test rewrites.
        assertEquals("mcrpLive001", stream.youtubeID)
        // the platform reports the network, and the player loads its page and says it is ready
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Robolectric does not call network callbacks by itself; each registered one is told that
        // the active network is available.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }
        ShadowLooper.idleMainLooper()
        // The player's WebView is found by searching the player view's children depth-first.
        val player = webViewIn(stream.youTubePlayerView)!!
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Called as the player's page script would: API ready first, then ready.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        ShadowLooper.idleMainLooper()
        // The loaded url doubles as the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(shadowOf(player).lastLoadedUrl, shadowOf(player).lastLoadedUrl.contains("loadVideo('mcrpLive001'"))
        // The progress bar is hidden once the video is loaded.
        assertEquals(View.GONE, stream.findViewById<ProgressBar>(R.id.stream_progress).visibility)
    }

    @Test
    fun aClosedStreamNoLongerFollowsTheControlRecord() {
        Phone.online()
        val screen = Robolectric.buildActivity(StreamActivity::class.java).setup()
        val stream = screen.get()
        Member.waitUntil("the video id") { stream.youtubeID != null }
        screen.pause().stop().start().resume() // back in front: online once more
        // After destroy the screen must have stopped listening to the Control record.
        screen.pause().stop().destroy()
        val videoId = FirebaseDatabase.getInstance().reference.child("Control").child("mcrp").child("mcrpytid")
        try {
            // A new id written now must not reach the destroyed screen, which keeps the first
            // value.
            videoId.setValue("mcrpLive002")
            ShadowLooper.idleMainLooper()
            assertEquals("mcrpLive001", stream.youtubeID)
        } finally {
            // Restored so later tests read the seeded id.
            videoId.setValue("mcrpLive001")
        }
    }

    /**
     * Returns the view itself if it is a WebView, otherwise the first match among its children in
     * order, and null when none is found.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
