/*
 * Exercises the reading screens: the lectionary, the weekly lessons, their daily notification,
 * Lent and the liturgy. settle and type drive the main looper by fake time, so posted callbacks
 * and list updates land before each assertion. The lectionary test adds node l9 through the
 * Firebase database client and removes it in finally. The notification test changes the JVM's
 * default time zone and restores it. Screens opened by a click are built by Robolectric from the
 * intent the click recorded.
 */
package com.selretix.mcrp;

import static com.selretix.mcrp.HymnsTest.row;
import static com.selretix.mcrp.HymnsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.guest.viewmodel.GuestViewModel;
import app.guest.viewmodel.UpdateWblTodayContinuation;
import app.model.Lectionary;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import backend.BackendServer;

import com.selretix.church.R;
import com.selretix.mcrp.activities.GuestActivity;
import com.selretix.mcrp.activities.LectionaryActivity;
import com.selretix.mcrp.activities.LentActivity;
import com.selretix.mcrp.activities.LentDetailsActivity;
import com.selretix.mcrp.activities.LiturgyActivity;
import com.selretix.mcrp.activities.MainActivity;
import com.selretix.mcrp.activities.SongActivity;
import com.selretix.mcrp.activities.WBLActivity;
import com.selretix.mcrp.activities.WblDetailsActivity;

import dialogs.MessageDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The lectionary, the weekly bible lessons and their daily notification, Lent and the liturgy. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    private static void settle() {
        // idleFor moves the paused looper's clock 150 ms ahead and runs everything due by then,
        // including delayed messages, not only what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static void type(TextView box, String text) {
        box.setText(text);
        settle();
    }

    @Test
    public void lectionaryListsByLecidWithColourAndSearchesWithoutStackingListeners() throws Exception {
        // Key l9 but lecid 0, so it must come first when the list orders by lecid rather than by
        // key; its colour is Red.
        Lectionary early = new Lectionary("0", "Sunday 23 February 2025", "Love Your Enemies", "", "", "", "", "", "",
                "Red", "");
        // Written before the screen opens, so the screen's first load already contains it.
        FirebaseDatabase.getInstance().getReference().child("Lectionary").child("l9").setValue(early);
        try {
            LectionaryActivity screen = lectionaryFromTheDashboard();
            settle();
            RecyclerView list = (RecyclerView) screen.binding.recyclerView;
            // Three rows: l9 plus the two entries already in the database.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("0", ((Lectionary) screen.lectionaries.get(0)).getLecid());
            // Row 0 is l9, whose Red shows as #C62828; each bar is read from the row's lec_color
            // view.
            assertEquals(Color.parseColor("#C62828"), colourBar(list, 0));
            assertEquals(Color.parseColor("#2E7D32"), colourBar(list, 1));
            assertEquals(Color.parseColor("#6A1B9A"), colourBar(list, 2));

            TextView search = screen.binding.searchLayout.getEditText();
            // Three keystrokes, each settled, so a search started per change runs three times;
            // only l9's title matches Love.
            type(search, "L");
            type(search, "Lo");
            type(search, "Love");
            assertEquals(1, screen.lectionaries.size());
            assertEquals("0", ((Lectionary) screen.lectionaries.get(0)).getLecid());

            // The full list answering after the search leaves the search's result.
            DataSnapshot[] full = {null};
            ValueEventListener capture = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    full[0] = snapshot;
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            };
            // A separate listener captures an unfiltered snapshot of the whole Lectionary node,
            // then is removed at once so it plays no part later.
            FirebaseDatabase.getInstance().getReference().child("Lectionary").addValueEventListener(capture);
            settle();
            FirebaseDatabase.getInstance().getReference().child("Lectionary").removeEventListener(capture);
            // Handing that snapshot to the screen's list listener acts out the full query
            // answering late; the one search result must stay.
            screen.listListener.onDataChange(full[0]);
            assertEquals(1, screen.lectionaries.size());

            // A change in the data reaches one list listener and one search listener, however many
            // keystrokes came before.
            int[] refreshes = {0};
            // Counts whole-list refreshes of the adapter.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshes[0]++;
                }
            });
            FirebaseDatabase.getInstance().getReference().child("Lectionary").child("l9").child("lecmhb").setValue("MHB 1");
            settle();
            // Baseline: the refreshes that one data change causes after three keystrokes.
            int afterThreeKeys = refreshes[0];
            type(search, "Lov");
            type(search, "Love");
            refreshes[0] = 0;
            FirebaseDatabase.getInstance().getReference().child("Lectionary").child("l9").child("lecmhb").setValue("MHB 2");
            settle();
            // Two more keystrokes came before this change; had each keystroke added a listener,
            // the count would exceed the baseline.
            assertEquals(afterThreeKeys, refreshes[0]);
            assertEquals(1, screen.lectionaries.size());

            type(search, "");
            // An empty search brings back all three entries.
            assertEquals(3, screen.lectionaries.size());
        } finally {
            // Setting l9 to null deletes it even when an assertion failed, so it doesn't outlive
            // this test.
            FirebaseDatabase.getInstance().getReference().child("Lectionary").child("l9").setValue(null);
        }
    }

    /** The lectionary as a member opens it: the Bible reading button on the dashboard. */
    private static LectionaryActivity lectionaryFromTheDashboard() throws Exception {
        // The backend is stopped in finally, both when the activity is returned and when a step
        // throws.
        BackendServer.start();
        try {
            Phone.boot();
            // Logged in before MainActivity is built, so the dashboard starts as this member's.
            Member.INSTANCE.logIn(RuntimeEnvironment.getApplication(), "WES-0001", "leader123", null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The card is present and clickable only once the dashboard has loaded, so this polls
            // for up to 15 seconds instead of clicking at once.
            Phone.waitUntil("the dashboard's buttons", 15_000, () -> main.findViewById(R.id.bib_read_card) != null && main.findViewById(R.id.bib_read_card).hasOnClickListeners());
            main.findViewById(R.id.bib_read_card).performClick();
            // The click only records the started intent, so the lectionary is built from it and
            // gets whatever extras the dashboard sent.
            return Robolectric.buildActivity(LectionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        } finally {
            BackendServer.stop();
        }
    }

    private static int colourBar(RecyclerView list, int position) {
        // Any background other than a ColorDrawable fails this cast.
        return ((ColorDrawable) row(list, position).findViewById(R.id.lec_color).getBackground()).getColor();
    }

    @Test
    public void weeklyLessonsListSearchDetailsAndAWeekWithoutALesson() {
        // With weeks 1 to 53 the list shows 53 rows.
        Intent book = new Intent(RuntimeEnvironment.getApplication(), WBLActivity.class)
                .putExtra("start", "1").putExtra("end", "53");
        WBLActivity weeks = Robolectric.buildActivity(WBLActivity.class, book).setup().get();
        RecyclerView list = weeks.binding.recyclerView;
        assertEquals(53, list.getAdapter().getItemCount());

        TextView search = ((com.google.android.material.textfield.TextInputLayout) weeks.binding.searchInputLayout).getEditText();
        // week 12 THEME matches only the title Week 12 theme, so the search ignores case.
        type(search, "week 12 THEME");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.wbl_item_btn).performClick();
        // The button passes the week number as a string extra, wblID.
        Intent details = shadowOf(weeks).getNextStartedActivity();
        assertEquals("12", details.getStringExtra("wblID"));
        WblDetailsActivity lesson = Robolectric.buildActivity(WblDetailsActivity.class, details).setup().get();
        assertEquals("Week 12 theme", lesson.binding.wblTitle.getText().toString());
        // A day's text is its verses, a space and a newline, then its reading.
        assertEquals("Mon verses w12 \nMon reading w12", lesson.binding.monTxt.getText().toString());

        // Week 53 has no title: its number finds it, and it is not yet available.
        type(search, "53");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.wbl_item_btn).performClick();
        // For a week without a title the button starts no activity; it shows a MessageDialog
        // saying the lesson is not yet available.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.builder.message.contains("not yet available"));

        type(search, "");
        // Clearing the search restores all 53 weeks.
        assertEquals(53, list.getAdapter().getItemCount());
    }

    @Test
    public void aBoughtLessonBookSchedulesTheDailyNotificationThatOpensTheLesson() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where today is a weekday or Saturday: on Sunday there is no reading.
            for (int hours = -12; hours <= 14; hours++) {
                // Tries offsets from GMT-12 to GMT+14 and stops at the first zone where today
                // isn't Sunday. That range spans 26 hours, so it covers two local dates and always
                // finds one.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", hours)));
                if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    break;
                }
            }
            Calendar today = Calendar.getInstance();
            int week = today.get(Calendar.WEEK_OF_YEAR);
            // DAY_OF_WEEK counts Sunday as 1, so day is 0 for Sunday, 1 for Monday, up to 6 for
            // Saturday.
            int day = today.get(Calendar.DAY_OF_WEEK) - 1;
            // The week number indexes the wbl array directly, and the entry splits on $ into its
            // fields.
            String[] fields = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.wbl)[week].split("\\$");

            Phone.boot();
            Application app = RuntimeEnvironment.getApplication();
            // Granted so the posted reading isn't refused for lack of POST_NOTIFICATIONS.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            // The flag MakePaymentWebActivity writes for the seeded lesson book bought (BooksTest).
            SharedPreferences prefs = app.getSharedPreferences("com.selretix.church.mcrp.shprfs", Context.MODE_PRIVATE);
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // continuation below already sees the book as bought.
            prefs.edit().putBoolean("WBL First Half 2025", true).apply();
            // Another week's reading whose notification, and so its pending intent, is still there.
            PendingIntent.getActivity(app, 0, new Intent(app, WblDetailsActivity.class).putExtra("wblID", String.valueOf(week + 1)), PendingIntent.FLAG_MUTABLE);
            // Runs the continuation's body directly, with Unit as the resumed value.
            new UpdateWblTodayContinuation(app, new GuestViewModel(), prefs, null).invokeSuspend(Unit.INSTANCE);

            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("wbl_readings").get();
            // One run leaves exactly one unique work named wbl_readings.
            assertEquals(1, work.size());
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
            Notification reading = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("wbl_readings", reading.getChannelId());
            // The verse is field 13 + 3 × day: on a Wednesday DAY_OF_WEEK is 4, day is 3, and the
            // field is 22.
            String verse = fields[13 + 3 * day];
            assertEquals(verse, reading.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Intent open = shadowOf(reading.contentIntent).getSavedIntent();
            assertEquals(WblDetailsActivity.class.getName(), open.getComponent().getClassName());
            // This week's number, not the week + 1 of the earlier pending intent.
            assertEquals(String.valueOf(week), open.getStringExtra("wblID"));
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion failed.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void lentGridSearchDetailsAndHymnLink() {
        LentActivity lent = Robolectric.buildActivity(LentActivity.class).setup().get();
        RecyclerView grid = lent.binding.recyclerView;
        // One cell for each of 40 Lent days.
        assertEquals(40, grid.getAdapter().getItemCount());

        TextView search = ((com.google.android.material.textfield.TextInputLayout) lent.binding.container).getEditText();
        // DAY 12 finds a single day whatever the case.
        type(search, "DAY 12");
        assertEquals(1, grid.getAdapter().getItemCount());
        type(search, "april");
        // april matches 13 days, and the first row is day 28.
        assertEquals(13, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        Intent day = shadowOf(lent).getNextStartedActivity();
        assertEquals("28", day.getStringExtra("lentDay"));

        LentDetailsActivity details = Robolectric.buildActivity(LentDetailsActivity.class, day).setup().get();
        assertEquals("Lent day 28", details.binding.lentTitle.getText().toString());
        // Field 5 of entry 28, split on $, is that day's hymn number.
        String hymn = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.lent)[28].split("\\$")[5];
        assertEquals("MHB " + hymn, details.binding.lentMhb.getText().toString());
        details.binding.lentMhb.performClick();
        Intent song = shadowOf(details).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), song.getComponent().getClassName());
        // The song id is the hymn number with a leading underscore; the plain number goes in
        // songNum.
        assertEquals("_" + hymn, song.getStringExtra("songID"));
        assertEquals(hymn, song.getStringExtra("songNum"));
    }

    @Test
    public void liturgySectionsOpenAndCloseAndTheLanguageSwitches() {
        Phone.boot();
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class).setup().get();
        // The near-me button on the guest home opens the liturgy.
        home.binding.loginNearmeButton.performClick();
        LiturgyActivity liturgy = Robolectric.buildActivity(LiturgyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The starting visibility isn't fixed here: one click must change it and a second click
        // must restore it.
        int shown = liturgy.binding.thirdSection.getVisibility();
        liturgy.binding.thirdHeader.performClick();
        assertTrue(shown != liturgy.binding.thirdSection.getVisibility());
        liturgy.binding.thirdHeader.performClick();
        assertEquals(shown, liturgy.binding.thirdSection.getVisibility());

        liturgy.binding.languageSwitch.performClick();
        // The switch shows Fante and hides English; a second click reverses both.
        assertEquals(View.VISIBLE, liturgy.binding.fanteContent.getVisibility());
        assertEquals(View.GONE, liturgy.binding.englishContent.getVisibility());
        liturgy.binding.languageSwitch.performClick();
        assertEquals(View.GONE, liturgy.binding.fanteContent.getVisibility());
        assertEquals(View.VISIBLE, liturgy.binding.englishContent.getVisibility());
    }
}
