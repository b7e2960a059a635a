/*
 * Declares insert, update, delete, lookup by id and full read for JournalEntry records;
 * JournalDaoImpl implements them synchronously.
 */
package app.data;

import java.util.ArrayList;

public interface JournalDao {
    void insert(JournalEntry entry);

    void update(JournalEntry entry);

    void delete(JournalEntry entry);

    JournalEntry getById(int id);

    ArrayList<JournalEntry> getAll();
}
