package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import app.data.HymnFav;
import app.data.HymnFavDao;
import app.data.JournalDao;
import app.data.JournalEntry;
import app.data.Society;
import app.data.SocietyDao;
import com.selretix.mcrp.data.local.HymnFavDB;
import com.selretix.mcrp.data.local.JournalDB;
import com.selretix.mcrp.data.local.MCRPDB;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three Room databases through the app's own database and DAO classes, on the device's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabases() {
        // Each test has its own files: drop the process-wide instances and the synchronous executor.
        HymnFavDB.INSTANCE = null;
        JournalDB.INSTANCE = null;
        MCRPDB.INSTANCE = null;
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void favouriteInsertedIsListedByGetAllAndDeleted() {
        // Room's query executor and LiveData's main-thread posts run at once, on this thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        HymnFavDao dao = HymnFavDB.Companion.getInstance(context).getHymnDao();
        LiveData<List<HymnFav>> favourites = dao.getAll();
        favourites.observeForever(list -> { });
        assertEquals(Collections.emptyList(), favourites.getValue());

        HymnFav fav = new HymnFav("_12", "O for a thousand tongues", "MHB", "12");
        dao.insert(fav);
        assertEquals(Collections.singletonList(fav), favourites.getValue());
        dao.delete(fav);
        assertEquals(Collections.emptyList(), favourites.getValue());
    }

    @Test
    public void journalEntryInsertedReadUpdatedListedNewestFirstDeleted() {
        JournalDao dao = JournalDB.getInstance(context).getJournalDao();
        dao.insert(new JournalEntry(0, "Pray", "High", "daily"));
        dao.insert(new JournalEntry(0, "Read", "Low", "Psalm 23"));
        assertEquals(new JournalEntry(1, "Pray", "High", "daily"), dao.getById(1));

        dao.update(new JournalEntry(1, "Pray more", "Medium", "twice daily"));
        assertEquals(Arrays.asList(new JournalEntry(2, "Read", "Low", "Psalm 23"),
                new JournalEntry(1, "Pray more", "Medium", "twice daily")), dao.getAll());

        // As AddJrnlActivity.DeleteJournalTask does: delete, then close the shared database.
        dao.delete(new JournalEntry(2, "Read", "Low", ""));
        JournalDB.getInstance(context).close();
        JournalDao next = JournalDB.getInstance(context).getJournalDao();
        next.delete(new JournalEntry(1, "Pray more", "Medium", ""));
        assertEquals(Collections.emptyList(), next.getAll());
    }

    @Test
    public void societiesSavedAreLoadedHighestIdFirst() {
        SocietyDao dao = MCRPDB.getInstance(context).getMcrpDao();
        Society wesley = new Society("1", null, "C01", null, null, null, "GA-1", "5.55", "-0.20", null, "Wesley", "Accra", 0.0, "");
        Society calvary = new Society("2", "0200000000", "C02", null, null, null, "GA-2", "5.60", "-0.18", "Greater Accra", "Calvary", null, 1.5, "5 mins");
        dao.save(wesley);
        dao.save(calvary);
        Society renamed = Society.copy$default(wesley, "1", "GA-1", "5.55", "-0.20", "Wesley Chapel");
        dao.save(renamed);
        assertEquals(Arrays.asList(calvary, renamed), dao.loadAll());
    }
}
