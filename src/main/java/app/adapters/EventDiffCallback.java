/*
 * Supplies the two checks that EventAdapter's AsyncListDiffer runs when a new list arrives. The
 * diff matches rows between the lists by the events' ids, and for matched rows it uses the
 * whole-item check to decide whether to rebind them.
 */
package app.adapters;

import app.model.SocEventsResponse.EventItem;

public final class EventDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<EventItem> {
    // Compares whole items.
    @Override
    public final boolean areContentsTheSame(EventItem obj, EventItem obj2) {
        return id.j_2.a((EventItem) obj, (EventItem) obj2);
    }

    // Compares item ids.
    @Override
    public final boolean areItemsTheSame(EventItem obj, EventItem obj2) {
        EventItem eventItem = (EventItem) obj;
        EventItem eventItem2 = (EventItem) obj2;
        return id.j_2.a(eventItem.getId(), eventItem2.getId());
    }
}
