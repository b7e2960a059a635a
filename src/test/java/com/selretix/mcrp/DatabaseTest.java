/*
 * Exercises the societies table through its DAO alone. Two societies are saved, then a renamed
 * society under the first one's id, and loadAll must return just two rows, with id 2 ahead of id
 * 1. Setup and teardown both clear MCRPDB.INSTANCE, so getInstance opens a database for this test.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.data.Society;
import app.data.SocietyDao;
import com.selretix.mcrp.data.local.MCRPDB;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The societies table's rules that no job test reaches: a save under a known id replaces the row, and rows load highest id first. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetDatabase() {
        MCRPDB.INSTANCE = null; // each test has its own files: drop the process-wide instance
    }

    @Test
    public void societiesSavedAreLoadedHighestIdFirst() {
        SocietyDao dao = MCRPDB.getInstance(context).getMcrpDao();
        Society wesley = new Society("1", null, "C01", null, null, null, "GA-1", "5.55", "-0.20", null, "Wesley", "Accra", 0.0, "");
        Society calvary = new Society("2", "0200000000", "C02", null, null, null, "GA-2", "5.60", "-0.18", "Greater Accra", "Calvary", null, 1.5, "5 mins");
        dao.save(wesley);
        dao.save(calvary);
        // renamed keeps id 1 but has a new name, so saving it replaces the first society's row
        // instead of adding a third.
        Society renamed = Society.copy$default(wesley, "1", "GA-1", "5.55", "-0.20", "Wesley Chapel");
        dao.save(renamed);
        // Id 1 was saved first and again last, yet it comes second, so the order follows id,
        // highest first, and not save order.
        assertEquals(Arrays.asList(calvary, renamed), dao.loadAll());
    }
}
