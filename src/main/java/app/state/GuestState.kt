/*
 * An immutable snapshot of the guest home; every change produces a new instance. Kotlin code can
 * use the generated copy with named arguments. Java callers go through the static copy below
 * instead, which takes every field positionally together with a bitmask saying which ones to
 * replace.
 */
package app.state

import app.model.DataItem
import app.model.EventsResponse
import app.model.Tool

/**
 * What the guest home shows: the login button's title, today's date header, the news, events and
 * tools lists, whether a load is running, and the weekly bible reading card (shown or not, its
 * week theme and today's verses). GuestViewModel holds it as LiveData.
 */
data class GuestState(
    val title: String = "",
    val todayDate: String = "",
    val news: List<DataItem> = emptyList(),
    val events: List<EventsResponse.Event> = emptyList(),
    val tools: List<Tool> = emptyList(),
    val loading: Boolean = false,
    val guestReadingVisible: Boolean = true,
    val weekTheme: String = "",
    val verses: String = "",
) {
    companion object {
        /**
         * The copy the Java callers make: each field whose bit in mask is clear (bit n for the nth
         * field above) takes the given value, the others stay. The one flag value stands for
         * whichever of loading and guestReadingVisible is chosen.
         */
        @JvmStatic
        fun copy(s: GuestState, title: String?, todayDate: String?, news: List<DataItem>?, events: List<EventsResponse.Event>?,
                 tools: List<Tool>?, flag: Boolean, weekTheme: String?, verses: String?, mask: Int): GuestState {
            // Example: mask 479 (binary 111011111) clears only bit 5, so loading takes flag and
            // every other field is kept. Mask 0 replaces everything, and then loading and
            // guestReadingVisible both become flag.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            // A replaced String or List argument must not be null, because !! throws
            // NullPointerException when its bit is clear. Arguments for kept fields may be null.
            return GuestState(
                if (given(0)) title!! else s.title, if (given(1)) todayDate!! else s.todayDate,
                if (given(2)) news!! else s.news, if (given(3)) events!! else s.events, if (given(4)) tools!! else s.tools,
                if (given(5)) flag else s.loading, if (given(6)) flag else s.guestReadingVisible,
                if (given(7)) weekTheme!! else s.weekTheme, if (given(8)) verses!! else s.verses,
            )
        }
    }
}
