/*
 * Drives the journal screens under Robolectric against the app's journal database. Entries are
 * inserted and read through the DAO, and the list and editor activities are built and clicked
 * between those steps. Reading a row follows one pattern: wait on the main looper until the
 * adapter holds the expected count, lay the RecyclerView out by hand so the rows exist, then read
 * or click them. Saving and deleting in the editor go through a confirmation dialog, which
 * confirm() accepts before the database is checked.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.JournalAdapter;
import app.data.JournalDao;
import app.data.JournalEntry;

import com.selretix.church.R;
import com.selretix.mcrp.activities.AddJrnlActivity;
import com.selretix.mcrp.activities.JournalActivity;
import com.selretix.mcrp.data.local.JournalDB;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The journal: the list, the editor's create, edit and delete, and sharing an entry. */
@RunWith(RobolectricTestRunner.class)
public class JournalTest {

    /**
     * Runs both before and after every test, so the database held in JournalDB.INSTANCE is closed
     * however the previous test ended. The tests expect to start with no entries and with ids
     * counting from 1.
     */
    @Before
    @After
    public void closeJournal() {
        // The null check covers a run in which nothing has opened the database yet.
        if (JournalDB.INSTANCE != null) JournalDB.INSTANCE.close();
    }

    private static JournalDao dao() {
        // Opens or reuses the instance through getInstance with the test application, so a test
        // can insert and query entries around the screens.
        return JournalDB.getInstance(RuntimeEnvironment.getApplication()).getJournalDao();
    }

    /** Idles the main looper until the condition holds (the list differ works on a background thread). */
    private static void await(BooleanSupplier condition) {
        // Polls for up to five seconds and then fails with "timed out waiting for the journal".
        Phone.waitUntil("the journal", 5000, condition);
    }

    /**
     * The journal's RecyclerView. Its visibility switches with the empty placeholder.
     */
    private static RecyclerView list(JournalActivity journal) {
        return journal.findViewById(R.id.goals_recycler_journal);
    }

    /** Waits until the list shows that many rows, laid out, and returns row i's view. */
    private static View row(JournalActivity journal, int count, int i) {
        RecyclerView list = list(journal);
        // Waits on the adapter's item count rather than on child views, because rows exist only
        // once the list has items and has been laid out.
        await(() -> ((JournalAdapter) journal.adapter.getValue()).getItemCount() == count);
        // A measure and layout at exactly 480 by 2000 gives the RecyclerView bounds, so it creates
        // and binds holders for the visible rows. Without this step,
        // findViewHolderForAdapterPosition finds nothing and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Holders are looked up by adapter position, so i = 0 is the first row in list order,
        // which is the newest entry.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.journal_item_title)).getText().toString();
    }

    private static int priorityColour(View row) {
        // The priority strip's background must be a ColorDrawable, or the cast fails.
        return ((ColorDrawable) row.findViewById(R.id.journal_item_priority).getBackground()).getColor();
    }

    /**
     * Accepts the confirmation the editor shows before saving or deleting. The latest dialog must
     * be a showing AlertDialog. Idling afterwards runs the work the click posts before the test
     * reads the database.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The priority is set with filtering off so the dropdown does not open. The note is written
     * through the TextInputLayout's inner EditText.
     */
    private static void fill(AddJrnlActivity editor, String title, String priority, String note) {
        ((TextView) editor.findViewById(R.id.title_addgoal)).setText(title);
        ((MaterialAutoCompleteTextView) editor.findViewById(R.id.journal_priority)).setText(priority, false);
        ((TextInputLayout) editor.findViewById(R.id.notes_addgoal)).getEditText().setText(note);
    }

    @Test
    public void listShowsEntriesNewestFirstWithPriorityColourOrThePlaceholderAndReloadsOnReturn() {
        // setup() takes the activity through create, start and resume, so the first load finds no
        // entries and the placeholder shows.
        ActivityController<JournalActivity> screen = Robolectric.buildActivity(JournalActivity.class).setup();
        JournalActivity journal = screen.get();
        TextView placeholder = journal.findViewById(R.id.empty_placeholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.GONE, list(journal).getVisibility());

        // Inserting with id 0 lets the database assign ids in insertion order, so "Pray" becomes 1
        // and "Read" becomes 2.
        dao().insert(new JournalEntry(0, "Pray", "High Priority", "daily"));
        dao().insert(new JournalEntry(0, "Read", "Low Priority", "Psalm 23"));
        // Pausing and resuming stands in for coming back from another screen. The list reloads on
        // resume, which is how the inserted entries appear.
        screen.pause().resume();
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, list(journal).getVisibility());
        // "Read" was inserted last and shows as row 0, so the list runs newest first. Each row's
        // strip must match its priority: #0d58a1 for Low and #C04000 for High.
        assertEquals("Read", title(row(journal, 2, 0)));
        assertEquals(Color.parseColor("#0d58a1"), priorityColour(row(journal, 2, 0)));
        assertEquals("Pray", title(row(journal, 2, 1)));
        assertEquals(Color.parseColor("#C04000"), priorityColour(row(journal, 2, 1)));

        // Deleting every entry and resuming again must bring back the placeholder and hide the
        // list.
        for (JournalEntry entry : dao().getAll()) dao().delete(entry);
        screen.pause().resume();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.GONE, list(journal).getVisibility());
    }

    @Test
    public void aRowHiddenForAnUnknownPriorityIsShownAgainWhenItsHolderIsRebound() {
        dao().insert(new JournalEntry(0, "Pray", "High Priority", "daily"));
        // "Someday" is a priority the adapter does not know, so its row is hidden. Because it was
        // inserted last, "Fast" is position 0 and "Pray" is position 1.
        dao().insert(new JournalEntry(0, "Fast", "Someday", "Friday"));
        JournalActivity journal = Robolectric.buildActivity(JournalActivity.class).setup().get();
        JournalAdapter adapter = (JournalAdapter) journal.adapter.getValue();
        await(() -> adapter.getItemCount() == 2);
        // A single holder, made directly from the adapter, is bound twice, as a recycled holder
        // would be.
        JournalAdapter.JournalViewHolder holder = adapter.onCreateViewHolder(list(journal), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        // Rebinding the same holder to a known priority must show it again, so the bind sets
        // visibility both ways.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    @Test
    public void createNeedsEveryFieldThenAsksAndSavesAndBackSavesToo() {
        JournalActivity journal = Robolectric.buildActivity(JournalActivity.class).setup().get();
        // The create button only starts the editor. The test takes that intent from the shadow and
        // builds the editor itself.
        journal.findViewById(R.id.create_journal_btn).performClick();
        Intent create = shadowOf(journal).getNextStartedActivity();
        assertEquals(AddJrnlActivity.class.getName(), create.getComponent().getClassName());

        AddJrnlActivity editor = Robolectric.buildActivity(AddJrnlActivity.class, create).setup().get();
        // A new entry offers no delete option.
        assertEquals(View.GONE, editor.findViewById(R.id.del_layout).getVisibility());
        // Saving with every field empty must show the toast and write nothing.
        editor.findViewById(R.id.savebtn_addgoal).performClick();
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());
        fill(editor, "Pray", "High Priority", "daily");
        editor.findViewById(R.id.savebtn_addgoal).performClick();
        confirm();
        assertTrue(editor.isFinishing());
        assertEquals(Collections.singletonList(new JournalEntry(1, "Pray", "High Priority", "daily")), dao().getAll());

        // A second editor is built from the same create intent, to check that pressing back with
        // filled fields also asks first and then saves.
        AddJrnlActivity second = Robolectric.buildActivity(AddJrnlActivity.class, create).setup().get();
        fill(second, "Read", "Low Priority", "Psalm 23");
        // Back does not finish at once. It shows the same confirmation, and only accepting it
        // saves and finishes.
        second.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!second.isFinishing());
        confirm();
        assertTrue(second.isFinishing());
        // getAll returns newest first, so id 2 comes before id 1.
        assertEquals(Arrays.asList(new JournalEntry(2, "Read", "Low Priority", "Psalm 23"),
                new JournalEntry(1, "Pray", "High Priority", "daily")), dao().getAll());
    }

    @Test
    public void rowOpensTheEntryToUpdateAndDeleteAsksAndRemovesIt() {
        dao().insert(new JournalEntry(0, "Pray", "Medium Priority", "daily"));
        dao().insert(new JournalEntry(0, "Read", "Low Priority", "Psalm 23"));
        ActivityController<JournalActivity> screen = Robolectric.buildActivity(JournalActivity.class).setup();
        JournalActivity journal = screen.get();
        // Row 1 is the older entry "Pray", id 1, and clicking it opens the editor for that entry.
        row(journal, 2, 1).performClick();
        Intent edit = shadowOf(journal).getNextStartedActivity();
        // The entry id travels as the string extra "jrnl_id".
        assertEquals("1", edit.getStringExtra("jrnl_id"));

        AddJrnlActivity editor = Robolectric.buildActivity(AddJrnlActivity.class, edit).setup().get();
        assertEquals("Pray", ((TextView) editor.findViewById(R.id.title_addgoal)).getText().toString());
        assertEquals("Medium Priority", ((TextView) editor.findViewById(R.id.journal_priority)).getText().toString());
        assertEquals("daily", ((TextInputLayout) editor.findViewById(R.id.notes_addgoal)).getEditText().getText().toString());
        // An existing entry shows the delete option that a new one hides.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.del_layout).getVisibility());
        ((TextInputLayout) editor.findViewById(R.id.notes_addgoal)).getEditText().setText("twice daily");
        editor.findViewById(R.id.savebtn_addgoal).performClick();
        confirm();
        // The entry is updated in place: it keeps id 1, has the new note, and there are still two
        // entries in all.
        assertEquals(new JournalEntry(1, "Pray", "Medium Priority", "twice daily"), dao().getById(1));
        assertEquals(2, dao().getAll().size());

        // A fresh editor built from the same intent loads entry 1 again for the delete.
        AddJrnlActivity deleter = Robolectric.buildActivity(AddJrnlActivity.class, edit).setup().get();
        deleter.findViewById(R.id.del_layout).performClick();
        confirm();
        assertTrue(deleter.isFinishing());
        assertEquals(Collections.singletonList(new JournalEntry(2, "Read", "Low Priority", "Psalm 23")), dao().getAll());

        // Back on the list, only "Read" remains, as row 0.
        screen.pause().resume();
        assertEquals("Read", title(row(journal, 1, 0)));
    }

    @Test
    public void shareSendsTitleAndNoteAsPlainText() {
        dao().insert(new JournalEntry(0, "Pray", "High Priority", "daily"));
        JournalActivity journal = Robolectric.buildActivity(JournalActivity.class).setup().get();
        row(journal, 1, 0).findViewById(R.id.journal_item_share).performClick();
        Intent share = shadowOf(journal).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the text is checked: title, newline, note, newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Pray\ndaily\n"));
    }
}
