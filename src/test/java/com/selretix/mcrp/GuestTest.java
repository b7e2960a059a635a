/*
 * Runs the guest home screen under Robolectric against a local stub backend that serves news and
 * events JSON and a Firebase "ETool" record. The tests check what the screen shows and which
 * screens its rows and buttons start. Before each test, setUp starts the backend, seeds it and the
 * "Hope" tool, then boots Phone. Most tests go online through onlineHome and reach rows through
 * row and toolRow, which lay the list out so that view holders exist. Background loads are awaited
 * with waitFor, which polls a condition, and started consumes and checks the next started intent.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.location.ApiClients;
import app.location.PageIndicatorDecoration;
import app.model.Tool;

import backend.BackendServer;

import com.google.firebase.database.FirebaseDatabase;
import com.selretix.church.R;
import com.selretix.mcrp.activities.AllNewsActivity;
import com.selretix.mcrp.activities.BooksActivity;
import com.selretix.mcrp.activities.LiturgyActivity;
import com.selretix.mcrp.activities.EvaToolsDetailActivity;
import com.selretix.mcrp.activities.FindActivity;
import com.selretix.mcrp.activities.GuestActivity;
import com.selretix.mcrp.activities.HymnSearchActivity;
import com.selretix.mcrp.activities.LoginActivity;
import com.selretix.mcrp.activities.NewsDetailsActivity;
import com.selretix.mcrp.activities.ShowImageFullscreenActivity;
import com.selretix.mcrp.activities.StreamActivity;
import com.selretix.mcrp.data.local.MCRPDB;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The guest home (issue 6): news, events, tools and the reading card, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    /**
     * Base of every served image url; intent extras and imageUrl are compared against IMG plus a
     * file name.
     */
    private static final String IMG = "http://127.0.0.1:8765/img/";
    /**
     * One article with id 11, HTML content and only a "large" image format. The details test
     * expects the paragraph text without its tags and the large url. Tests change the feed with
     * String.replace on the title.
     */
    private static final String NEWS = "[{\"id\": 11, \"attributes\": {\"title\": \"Choir anniversary\", \"content\": "
            + "\"<p>The choir sings on Sunday.</p>\", \"defaultImage\": {\"data\": {\"attributes\": {\"formats\": "
            + "{\"large\": {\"url\": \"" + IMG + "choir.png\"}}}}}}}]";
    /**
     * Harvest comes first, so row 1 of the events list is Watchnight.
     */
    private static final String EVENTS = "[" + event("Harvest", "harvest.png") + ", " + event("Watchnight", "watchnight.png") + "]";
    /**
     * One page with a heading, a subheading, one body text and the header "Read", and every other
     * slot empty. The detail test therefore expects the first bottom card to be filled and the
     * second one hidden.
     */
    private static final Tool TOOL = new Tool("Hope", "A future for you", IMG + "hope.png", Collections.singletonList(
            new Tool.Pages("Hope in God", "Psalm 42", "Put your hope in God.", "", "", "", "", "Read", "", "", "", "")));

    /**
     * Events carry their image under formats.small, unlike news, which uses formats.large; the
     * description is the title followed by " service".
     */
    private static String event(String title, String image) {
        return "{\"attributes\": {\"title\": \"" + title + "\", \"description\": \"" + title + " service\", \"eventImage\": "
                + "{\"data\": {\"attributes\": {\"formats\": {\"small\": {\"url\": \"" + IMG + image + "\"}}}}}}}";
    }

    @Before
    public void setUp() throws Exception {
        // The server is started before its "news" and "events" routes are seeded, and Phone.boot
        // comes last, once the data is in place.
        BackendServer.start();
        BackendServer.put("news", NEWS);
        BackendServer.put("events", EVENTS);
        // The home reads its tools from ETool, so this one record is the "Hope" row the tests look
        // up by title.
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Hope").setValue(TOOL);
        Phone.boot();
    }

    @After
    public void tearDown() {
        // Setting null deletes the node, so the tools written here and in
        // toolOpensItsPagesWithCoverCardsAndDots don't leak into the next test.
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Hope").setValue(null);
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Silent").setValue(null);
        BackendServer.stop();
    }

    @Test
    public void homeShowsNewsEventsToolsDateLoginAndReadingAndRefreshes() throws Exception {
        GuestActivity home = onlineHome();
        assertEquals("Choir anniversary", text(row(home.binding.newsRecycler, 0), R.id.news_title));
        assertEquals("Watchnight", text(row(home.binding.eventsRecycler, 1), R.id.event_header));
        assertEquals("A future for you", text(toolRow(home, "Hope"), R.id.etool_subtitle));
        Calendar today = Calendar.getInstance();
        // The date is built from the test's own Calendar, so the check passes on any run day
        // without fixing the clock.
        assertTrue(home.binding.todayDate.getText().toString().startsWith("Today's News  |  "));
        assertTrue(home.binding.todayDate.getText().toString().contains(today.get(Calendar.DAY_OF_MONTH) + ", " + today.get(Calendar.YEAR)));
        assertEquals("LOGIN", home.binding.loginButton.getText().toString());
        // On Sundays the reading card is hidden. On other days the theme is the part before the
        // first '$' of the R.array.wbl entry indexed by WEEK_OF_YEAR. The '$' is escaped because
        // split takes a regex.
        if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            assertEquals(View.GONE, home.binding.guestReadingCard.getVisibility());
        } else {
            String week = home.getResources().getStringArray(R.array.wbl)[today.get(Calendar.WEEK_OF_YEAR)];
            assertEquals(week.split("\\$")[0], home.binding.weekThemeText.getText().toString());
            assertTrue(home.binding.versesText.getText().toString().contains("\n\n"));
        }
        assertFalse(MCRPDB.getInstance(home).getMcrpDao().loadAll().isEmpty());
        // The news (Strapi) and church sync (MCRP) clients keep their responses in one cache on the one directory.
        assertSame(((OkHttpClient) ApiClients.createStrapiClient(home).callFactory()).cache(),
                ((OkHttpClient) ApiClients.createAuthenticatedClient(home, "").callFactory()).cache());

        // Only the served title changes, so seeing "Youth rally" proves the refresh fetched again
        // rather than reusing the first answer. The spinner set by pullToRefresh must be off
        // afterwards.
        BackendServer.put("news", NEWS.replace("Choir anniversary", "Youth rally"));
        pullToRefresh(home.binding.guestRefresh);
        waitFor(() -> "Youth rally".equals(text(row(home.binding.newsRecycler, 0), R.id.news_title)));
        assertFalse(home.binding.guestRefresh.isRefreshing());
    }

    @Test
    public void closingTheHomeStopsItsNewsTimer() throws Exception {
        // The threads are snapshotted before the home is built, so the new thread named "Timer-…"
        // (java.util.Timer's default naming) can be attributed to the home.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        Phone.online();
        ActivityController<GuestActivity> home = Robolectric.buildActivity(GuestActivity.class).setup();
        waitFor(() -> count(home.get().binding.newsRecycler) == 1);
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !earlier.contains(t)).findFirst().get();
        // The full lifecycle down to destroy is run, then the test waits up to five seconds for
        // that thread to end.
        home.pause().stop().destroy();
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void theNewsIndicatorMarksTheFirstDotOnTheFirstPage() {
        // A bare horizontal list of three 300-pixel-tall pages, measured and laid out at 1080 by
        // 400, stands in for the news pager at page 0.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        List<Float> starts = new ArrayList<>();
        // The Canvas subclass only records drawLine start x values, so the decoration's other
        // drawing has no effect on the assertions.
        new PageIndicatorDecoration().onDraw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                starts.add(startX);
            }
        }, list, new RecyclerView.State());
        // The three dots are drawn from the right; the active line then goes over the leftmost.
        assertEquals(4, starts.size());
        // Four lines means three inactive dots plus one active line. Index 2 is the last dot drawn
        // and, since drawing runs from the right, the leftmost one. The active line at index 3
        // must start at the same x.
        assertEquals(starts.get(2), starts.get(3), 0.01f);
    }

    @Test
    public void offlineHomeShowsTheOfflineLayoutAndRetryLoads() throws Exception {
        // Phone.online is not called, so the home comes up offline: it shows the offline layout
        // and a dialog, hides login and has no news adapter.
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.binding.offlineLayout.getVisibility());
        assertEquals(View.GONE, home.binding.loginButton.getVisibility());
        assertEquals(0, count(home.binding.newsRecycler));
        Phone.online();
        // Retry is pressed only after going online, and both lists must then fill from the server.
        clickButton(ShadowDialog.getLatestDialog(), "Retry");
        waitFor(() -> count(home.binding.newsRecycler) == 1 && count(home.binding.eventsRecycler) == 2);
    }

    @Test
    public void newsOpensDetailsAndViewAllListsRefreshesAndGoesOffline() throws Exception {
        GuestActivity home = onlineHome();
        row(home.binding.newsRecycler, 0).findViewById(R.id.news_title).performClick();
        // The intent the click started is passed to buildActivity, so the details screen gets the
        // same extras the home put in.
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, started(home, NewsDetailsActivity.class)).setup().get();
        assertEquals("Choir anniversary", details.binding.toolbar.getTitle().toString());
        assertTrue(details.binding.newsContent.getText().toString().contains("The choir sings on Sunday."));
        assertEquals(IMG + "choir.png", details.imageUrl);

        home.binding.viewNewsText.performClick();
        AllNewsActivity all = Robolectric.buildActivity(AllNewsActivity.class, started(home, AllNewsActivity.class)).setup().get();
        RecyclerView list = all.findViewById(R.id.news_recycler);
        // The test also waits for the image, so the row is fully bound before its title is read.
        waitFor(() -> count(list) == 1 && loaded(row(list, 0), R.id.news_image));
        assertEquals("Choir anniversary", text(row(list, 0), R.id.news_title));
        BackendServer.put("news", NEWS.replace("Choir anniversary", "Youth rally"));
        pullToRefresh(all.findViewById(R.id.news_refresh));
        waitFor(() -> count(list) == 1 && "Youth rally".equals(text(row(list, 0), R.id.news_title)));
        // An empty answer also ends the loading state: the spinner of a refresh, the shimmer of a first load.
        BackendServer.put("news", "[]");
        pullToRefresh(all.findViewById(R.id.news_refresh));
        waitFor(() -> !((SwipeRefreshLayout) all.findViewById(R.id.news_refresh)).isRefreshing());
        // A fresh screen is built while "[]" is still served, to check that a first load with no
        // items hides the shimmer.
        AllNewsActivity empty = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.news_shimmer).getVisibility() == View.GONE);

        // Offline, the view-all screen shows a dialog with an OK button and never fills its list.
        Phone.offline();
        AllNewsActivity offline = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> findText(d.getWindow().getDecorView(), "OK") != null));
        assertEquals(0, count(offline.findViewById(R.id.news_recycler)));
    }

    @Test
    public void viewAllOfflineOffersRetryThatReloadsTheHome() throws Exception {
        GuestActivity home = onlineHome();
        Phone.offline();
        ShadowLooper.idleMainLooper();
        // The dialogs are counted before the click, so the one extra dialog is attributable to
        // "view all", which starts no screen while offline.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.binding.viewNewsText.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        BackendServer.put("news", NEWS.replace("Choir anniversary", "Youth rally"));
        Phone.online();
        // Retry reloads the home itself; the new title served before going online must appear in
        // its news list.
        clickButton(ShadowDialog.getLatestDialog(), "Retry");
        waitFor(() -> "Youth rally".equals(text(row(home.binding.newsRecycler, 0), R.id.news_title)));
    }

    @Test
    public void emptyNewsIsReportedAndLeavesTheNewsPlaceholder() throws Exception {
        BackendServer.put("news", "[]");
        Phone.online();
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class).setup().get();
        // The test waits for the events first, so the loads have run before the error dialog and
        // the empty news list are checked.
        waitFor(() -> count(home.binding.eventsRecycler) == 2);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\uD83D\uDEAB\n\nAn error occurred") != null);
        assertEquals(0, count(home.binding.newsRecycler));
        // With no news, the shimmer placeholder stays visible and "view all" stays hidden.
        assertEquals(View.VISIBLE, home.binding.shimmerContainer.root.getVisibility());
        assertEquals(View.GONE, home.binding.viewNewsText.getVisibility());
    }

    @Test
    public void seededEventsAndToolsShowTheServedImagesAndAnEventOpensTheImagesFullscreenAtThatEvent() throws Exception {
        // Restarting the server drops the routes seeded in setUp, so the seeded data and the
        // "Prayer" tool are served instead.
        BackendServer.stop();
        BackendServer.start(); // the seeded news and events
        Phone.online();
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class).setup().get();
        waitFor(() -> count(home.binding.eventsRecycler) == 2 && count(home.binding.evangRecycler) >= 3);
        waitFor(() -> loaded(row(home.binding.eventsRecycler, 1), R.id.event_image) && loaded(toolRow(home, "Prayer"), R.id.eva_tool_img));
        row(home.binding.eventsRecycler, 1).findViewById(R.id.event_button).performClick();
        Intent intent = started(home, ShowImageFullscreenActivity.class);
        // The fullscreen screen gets every event's image url in list order, not just the clicked
        // one.
        assertEquals(Arrays.asList(IMG + "synod.png", IMG + "youth-camp.png"), intent.getStringArrayListExtra("images"));
        Activity fullscreen = Robolectric.buildActivity(ShowImageFullscreenActivity.class, intent).setup().get();
        RecyclerView pager = fullscreen.findViewById(R.id.fullscreen_images);
        ShadowLooper.idleMainLooper();
        assertEquals(2, count(pager));
        // The pager opens at position 1, the index of the clicked event row.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void toolOpensItsPagesWithCoverCardsAndDots() throws Exception {
        // A tool whose first page has no bottom text doesn't open.
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Silent").setValue(new Tool("Silent", "Nothing yet",
                IMG + "silent.png", Collections.singletonList(new Tool.Pages("Soon", "", "", "", "", "", "", "", "", "", "", ""))));
        // "Silent" is written before the home loads, so four tools must appear.
        GuestActivity home = onlineHome();
        waitFor(() -> count(home.binding.evangRecycler) == 4);
        toolRow(home, "Silent").findViewById(R.id.evang_tool_btn).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        toolRow(home, "Hope").findViewById(R.id.evang_tool_btn).performClick();
        Intent intent = started(home, EvaToolsDetailActivity.class);
        assertEquals(IMG + "hope.png", intent.getStringExtra("cover"));
        ActivityController<EvaToolsDetailActivity> opened = Robolectric.buildActivity(EvaToolsDetailActivity.class, intent).setup();
        Activity detail = opened.get();
        RecyclerView pages = detail.findViewById(R.id.e_tools_pages_recycler);
        waitFor(() -> count(pages) == 1);
        View page = row(pages, 0);
        assertEquals("Hope in God", text(page, R.id.etool_heading));
        assertEquals("Psalm 42", text(page, R.id.etool_subheading));
        assertEquals("Read", text(page, R.id.bottom_text_header_1));
        assertEquals("Put your hope in God.", text(page, R.id.bottom_text_1));
        assertEquals(View.GONE, page.findViewById(R.id.bottom_card_2).getVisibility());
        // The single item decoration is the pages' dot indicator.
        assertEquals(1, pages.getItemDecorationCount());

        // Closed, the screen no longer follows the tool's pages.
        opened.pause().stop().destroy();
        // The page list is replaced with two pages after destroy, so a count still at 1 shows the
        // listener was removed.
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Hope").child("toolPages")
                .setValue(Arrays.asList(TOOL.getToolPages().get(0), TOOL.getToolPages().get(0)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(pages));

        // A tool whose page list is empty opens, as one without a page list does.
        FirebaseDatabase.getInstance().getReference().child("ETool").child("Silent").setValue(new Tool("Silent", "No pages",
                IMG + "silent.png", Collections.emptyList()));
        // The test waits for the new subtitle, so the click reaches the rewritten "Silent" and not
        // the earlier one.
        waitFor(() -> "No pages".equals(text(toolRow(home, "Silent"), R.id.etool_subtitle)));
        toolRow(home, "Silent").findViewById(R.id.evang_tool_btn).performClick();
        started(home, EvaToolsDetailActivity.class);
    }

    @Test
    public void homeButtonsReachTheirScreens() throws Exception {
        GuestActivity home = onlineHome();
        home.binding.loginMhbButton.performClick();
        started(home, HymnSearchActivity.class);
        home.binding.findServicesButton.performClick();
        started(home, FindActivity.class);
        home.binding.loginNearmeButton.performClick();
        started(home, LiturgyActivity.class);
        home.binding.shopButton.performClick();
        started(home, BooksActivity.class);
        home.binding.loginButton.performClick();
        started(home, LoginActivity.class);
        home.binding.ytLink.performClick();
        started(home, StreamActivity.class);
        // Facebook and Twitter open links, so the started intent's data must equal the link string
        // resources.
        home.binding.fbLink.performClick();
        assertEquals(home.getString(R.string.methodist_fb_link), shadowOf(home).getNextStartedActivity().getDataString());
        home.binding.twLink.performClick();
        assertEquals(home.getString(R.string.methodist_twitter_link), shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The guest home online, once its news, events and tools have come. */
    private static GuestActivity onlineHome() throws Exception {
        // At least three tools are required, not an exact count, since the tests serve different
        // tool sets.
        Phone.online();
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class).setup().get();
        waitFor(() -> count(home.binding.newsRecycler) == 1 && count(home.binding.eventsRecycler) == 2 && count(home.binding.evangRecycler) >= 3);
        return home;
    }

    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so consecutive calls check
        // consecutive starts. If nothing was started, intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Every wait shares a ten-second limit and the label "the guest home" for its timeout
        // message.
        Phone.waitUntil("the guest home", 10000, condition);
    }

    private static int count(RecyclerView list) {
        // This is 0 while the screen has not set an adapter yet, so count conditions can be polled
        // before loading ends.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // The main looper is idled after scrolling so the scroll is applied. The list is then laid
        // out with an exact 1080-pixel width and a height of at most 1920.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position not yet bound gives null. text returns null and loaded returns false for it,
        // so waitFor conditions keep polling instead of throwing.
        return holder == null ? null : holder.itemView;
    }

    private static View toolRow(GuestActivity home, String name) {
        // Each lookup calls row, which scrolls the list to that index, so rows past the first
        // screen are bound before their title is read.
        for (int i = 0; i < count(home.binding.evangRecycler); i++) {
            View row = row(home.binding.evangRecycler, i);
            if (name.equals(text(row, R.id.etool_title))) {
                return row;
            }
        }
        // A missing title fails at once, even inside a waitFor condition.
        throw new AssertionError("no " + name + " tool on the guest home");
    }

    /** Whether Picasso has put the served image, not its placeholder, into the row's image view. */
    static boolean loaded(View row, int id) {
        Drawable image = row == null ? null : ((ImageView) row.findViewById(id)).getDrawable();
        // A placeholder or error drawable has a different class, so only an image set by Picasso
        // counts as loaded.
        return image != null && image.getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled text matches too. The search is depth first
        // and returns the first matching view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickButton(Dialog dialog, String text) {
        // If no view has that text this throws. Idling afterwards runs the work the click posted.
        findText(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What a pull on the list does: the layout shows its spinner and calls its refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no getter for its listener, so the private field is read by
        // reflection; the code depends on the library's field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would do, so the screen has to turn it
        // off when its load ends.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
