/*
 * Declares insert, delete and an observable full-table read for HymnFav records.
 */
package app.data;

import androidx.room.RoomTrackingLiveData;

public interface HymnFavDao {
    void insert(HymnFav hymnFav);

    void delete(HymnFav hymnFav);

    RoomTrackingLiveData getAll();
}
