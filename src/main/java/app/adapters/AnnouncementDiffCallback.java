/*
 * Supplies the checks that AnnouncementAdapter's differ runs on a new list: one on the items' ids
 * to match rows, and one on the whole items to decide whether a matched row is rebound. The raw
 * parameters are cast, so any item that is not an AnnouncementItem throws ClassCastException.
 */
package app.adapters;

import app.model.AnnouncementResponse.AnnouncementItem;

public final class AnnouncementDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    // Compares whole items.
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return id.j_2.a((AnnouncementItem) obj, (AnnouncementItem) obj2);
    }

    // Compares item ids.
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        AnnouncementItem announcementItem = (AnnouncementItem) obj;
        AnnouncementItem announcementItem2 = (AnnouncementItem) obj2;
        return id.j_2.a(announcementItem.getId(), announcementItem2.getId());
    }
}
