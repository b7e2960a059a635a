package app.adapters;

import app.model.AnnouncementResponse.AnnouncementItem;

/**
 * Entries with equal getId() values count as the same row; equal ids with differing fields count
 * as changed.
 */
public final class AnnouncementDiffCallback extends androidx.recyclerview.widget.o_2.e_2 {
    // Compares whole items.
    @Override
    public final boolean a(Object obj, Object obj2) {
        return id.j_2.a((AnnouncementItem) obj, (AnnouncementItem) obj2);
    }

    // Compares item ids.
    @Override
    public final boolean b(Object obj, Object obj2) {
        AnnouncementItem announcementItem = (AnnouncementItem) obj;
        AnnouncementItem announcementItem2 = (AnnouncementItem) obj2;
        return id.j_2.a(announcementItem.getId(), announcementItem2.getId());
    }
}
