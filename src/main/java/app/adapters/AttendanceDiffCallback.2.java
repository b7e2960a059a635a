package app.adapters;

import app.model.AttendanceParentResponseBody.AttHistParentItem;

/**
 * Entries with equal getId() values count as the same row; equal ids with differing fields count
 * as changed.
 */
public final class AttendanceDiffCallback extends androidx.recyclerview.widget.o_2.e_2 {
    // Compares whole items.
    @Override
    public final boolean a(Object obj, Object obj2) {
        return id.j_2.a((AttHistParentItem) obj, (AttHistParentItem) obj2);
    }

    // Compares item ids.
    @Override
    public final boolean b(Object obj, Object obj2) {
        AttHistParentItem attHistParentItem = (AttHistParentItem) obj;
        AttHistParentItem attHistParentItem2 = (AttHistParentItem) obj2;
        return id.j_2.a(attHistParentItem.getId(), attHistParentItem2.getId());
    }
}
