/*
 * Drives the hymn search, song, favourites and anthem screens under Robolectric. clearFavourites
 * runs both before and after every test: it nulls HymnFavDB.INSTANCE and deletes its file, so each
 * test starts with no favourites and a freshly built database. Helpers settle the main looper for
 * a fixed 50 milliseconds, lay a list out at 480 by 800 to read a row, and poll with waitFor for
 * up to five seconds while background queries finish.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.HymnFav;
import app.model.Hymn;

import com.selretix.church.R;
import com.selretix.mcrp.activities.FavHymnActivity;
import com.selretix.mcrp.activities.HymnSearchActivity;
import com.selretix.mcrp.activities.ShowAnthemActivity;
import com.selretix.mcrp.activities.SongActivity;
import com.selretix.mcrp.data.local.HymnFavDB;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Hymn search, the song screen, the favourites and the anthems. */
@RunWith(RobolectricTestRunner.class)
public class HymnsTest {

    /**
     * Drops the favourites the tests saved. The database's file is where its first builder put it
     * (lifecycle's AndroidViewModelFactory keeps the first test's application), so it is deleted there.
     */
    @Before
    @After
    public void clearFavourites() {
        // The static is cleared before closing, so the next getInstance builds a new database.
        HymnFavDB favourites = HymnFavDB.INSTANCE;
        HymnFavDB.INSTANCE = null;
        if (favourites != null) {
            // The path is read before close, because reading it afterwards would reopen the
            // database. SQLiteDatabase.deleteDatabase also removes the journal files.
            String path = favourites.getOpenHelper().getWritableDatabase().getPath();
            favourites.close();
            SQLiteDatabase.deleteDatabase(new File(path));
        }
    }

    private static void settle() {
        // Advancing the main looper by 50 milliseconds runs work posted after text changes, up to
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row at position i of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int i) {
        // There is no scrolling here, so only positions that fit in the 800-pixel height have
        // holders. Any other position throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.hymn_name)).getText().toString();
    }

    @Test
    public void searchFiltersTheOpenPanelAndTheLanguageIsRemembered() {
        HymnSearchActivity search = Robolectric.buildActivity(HymnSearchActivity.class).setup().get();
        settle();
        // These are the full lists before any filter is applied.
        assertEquals(984, search.getHymnList().size());
        assertEquals(1077, search.getFanteHymnList().size());
        // The canticles are seen once, then the hymns' radio is chosen again.
        search.binding.canticleRadioBtn.performClick();
        // No filter is set yet, so the first canticle is "CANT 1".
        assertEquals("CANT 1", name(row(search.binding.listOne, 0)));
        search.binding.hymnRadioBtn.performClick();

        search.binding.editTextTwo.setText("12");
        settle();
        // A search for "12" puts the exact number first, and every result contains "12".
        assertEquals("12", search.getHymnList().get(0).getHymnNumber());
        for (Hymn hymn : search.getHymnList()) {
            assertTrue(hymn.getHymnNumber().contains("12"));
        }
        row(search.binding.listSix, 0).performClick();
        Intent song = shadowOf(search).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), song.getComponent().getClassName());
        // MHB ids take the "_" prefix, and Fante ids take "f_", as at the "f_1077" check.
        assertEquals("_12", song.getStringExtra("songID"));
        assertEquals("MHB", song.getStringExtra("songType"));
        assertEquals("12", song.getStringExtra("songNum"));

        // Words match the canticles once their radio is chosen.
        search.binding.canticleRadioBtn.performClick();
        assertEquals(View.VISIBLE, search.binding.listOne.getVisibility());
        assertEquals(View.GONE, search.binding.listSix.getVisibility());
        // The "12" still typed carries over, so the canticle list opens filtered to "CANT 12".
        assertEquals("CANT 12", name(row(search.binding.listOne, 0)));
        search.binding.editTextTwo.setText("canticle 2");
        settle();
        assertEquals("2", search.getCanticleList().get(0).getHymnNumber());

        search.binding.languageSwitch.setChecked(true);
        // The language switch hides the MHB panel and shows the Fante layout.
        assertEquals(View.GONE, search.binding.panel.getVisibility());
        assertEquals(View.VISIBLE, search.binding.layout.getVisibility());
        search.binding.fanteCanticleRadioBtn.performClick();
        assertEquals("CANT 1", name(row(search.binding.listThree, 0)));
        search.binding.fanteHymnRadioBtn.performClick();
        search.binding.editTextOne.setText("1077");
        settle();
        // "1077" leaves one Fante hymn, which matches the 1077 size of the full list.
        assertEquals(1, search.getFanteHymnList().size());
        row(search.binding.listFive, 0).performClick();
        assertEquals("f_1077", shadowOf(search).getNextStartedActivity().getStringExtra("songID"));
        search.binding.editTextOne.setText("3");
        settle();
        search.binding.fanteCanticleRadioBtn.performClick();
        // The "3" typed while hymns were chosen also filters the canticles once their radio is
        // chosen.
        assertEquals("CANT 3", name(row(search.binding.listThree, 0)));

        // The Fante creeds take the Fante hymns' place.
        search.binding.fanteCreedRadioBtn.performClick();
        assertEquals(View.VISIBLE, search.binding.listFour.getVisibility());
        assertEquals(View.GONE, search.binding.listFive.getVisibility());

        HymnSearchActivity again = Robolectric.buildActivity(HymnSearchActivity.class).setup().get();
        // A new instance starts with the switch still checked, so the choice outlives the
        // activity.
        assertTrue(again.binding.languageSwitch.isChecked());
        assertEquals(View.VISIBLE, again.binding.layout.getVisibility());
    }

    @Test
    public void songShowsNumberedVersesPlaysAShippedTuneOrSaysItIsMissingAndAddsToFavourites() {
        // MHB 1 ships a tune; Robolectric's player is told of the media, as a device knows it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        SongActivity first = Robolectric.buildActivity(SongActivity.class, new Intent(RuntimeEnvironment.getApplication(), SongActivity.class)
                .putExtra("songID", "_1").putExtra("songType", "MHB").putExtra("songNum", "1")).setup().get();
        settle();
        first.findViewById(R.id.song_play_btn).performClick();
        settle();
        assertTrue(first.getViewModel().mediaPlayer.isPlaying());
        // Both the player and the view model's state must report playing.
        assertTrue(first.getViewModel().hymnState.getValue().isPlaying);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongActivity.class)
                .putExtra("songID", "_12").putExtra("songType", "MHB").putExtra("songNum", "12");
        SongActivity song = Robolectric.buildActivity(SongActivity.class, intent).setup().get();
        settle();
        assertEquals("MHB 12", ((TextView) song.findViewById(R.id.song_title)).getText().toString());
        // Each verse is numbered "n. " and followed by a blank line, including the last.
        assertEquals("1. MHB hymn 12\n\n2. MHB hymn 12, verse 2\n\n",
                ((TextView) song.findViewById(R.id.song_text)).getText().toString());

        song.findViewById(R.id.song_play_btn).performClick();
        settle();
        // MHB 12 has no tune, so pressing play only shows this toast.
        assertEquals("Unavailable at the moment \u2639\ufe0f", ShadowToast.getTextOfLatestToast());

        song.findViewById(R.id.song_fave_btn).performClick();
        assertTrue(song.getViewModel().hymnState.getValue().isFavorite);
        try (Cursor saved = HymnFavDB.Companion.getInstance(song).getOpenHelper().getReadableDatabase()
                .query("SELECT hymnID, hymn_type, hymn_number FROM hymn_fav")) {
            // The favourite is read back from the hymn_fav table with its id, type and number
            // joined by spaces.
            assertTrue(saved.moveToFirst());
            assertEquals("_12 MHB 12", saved.getString(0) + " " + saved.getString(1) + " " + saved.getString(2));
        }
    }

    @Test
    public void favouritesListNewestFirstAndOpenTheSong() {
        FavHymnActivity empty = Robolectric.buildActivity(FavHymnActivity.class).setup().get();
        // With no rows saved, the empty text appears once the query returns.
        waitFor(() -> empty.binding.emptyText.getVisibility() == View.VISIBLE);

        HymnFavDB.Companion.getInstance(RuntimeEnvironment.getApplication()).getHymnDao()
                .insert(new HymnFav("_12", "MHB hymn 12", "MHB", "12"));
        HymnFavDB.Companion.getInstance(RuntimeEnvironment.getApplication()).getHymnDao()
                .insert(new HymnFav("f_5", "CAN hymn 5", "fMHB", "5"));
        FavHymnActivity favourites = Robolectric.buildActivity(FavHymnActivity.class).setup().get();
        waitFor(() -> favourites.binding.recyclerView.getAdapter() != null
                && favourites.binding.recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView list = favourites.binding.recyclerView;
        View top = row(list, 1);
        // Position 1, the later insert, is laid out above position 0, so the newest entry is shown
        // at the top.
        assertTrue(top.getTop() < row(list, 0).getTop());
        // The "fMHB" type is shown as "CAN" in the list.
        assertEquals("CAN 5", ((TextView) top.findViewById(R.id.hymn_name)).getText().toString());
        top.performClick();
        Intent song = shadowOf(favourites).getNextStartedActivity();
        assertEquals("f_5", song.getStringExtra("songID"));
        // A song opened from the favourites carries "fave" set to true.
        assertTrue(song.getBooleanExtra("fave", false));
    }

    @Test
    public void anthemButtonsShowTheirLyrics() {
        HymnSearchActivity search = Robolectric.buildActivity(HymnSearchActivity.class).setup().get();
        search.binding.anthemsRadioBtn.performClick();
        assertEquals(View.VISIBLE, search.binding.scrollView.getVisibility());
        search.binding.buttonEleven.performClick();
        Intent anthem = shadowOf(search).getNextStartedActivity();
        // The eleventh button opens the "youth_anthem" id.
        assertEquals("youth_anthem", anthem.getStringExtra("anthemID"));
        ShowAnthemActivity lyrics = Robolectric.buildActivity(ShowAnthemActivity.class, anthem).setup().get();
        // The shown lyrics are the string resource with its surrounding whitespace trimmed.
        assertEquals(lyrics.getString(R.string.youth_anthem).trim(), lyrics.binding.anthemLyrics.getText().toString());
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        // This waits five seconds at most, half the guest tests' limit.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            // Each loop advances the main looper 10 milliseconds and sleeps 10 milliseconds of
            // real time, so both posted work and background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown as an AssertionError because the method declares no
                // checked exceptions.
                throw new AssertionError(e);
            }
        }
    }
}
