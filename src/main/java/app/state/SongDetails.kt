/*
 * Immutable state of the song screen, replaced as a whole when the hymn, playback or favourite
 * status changes. Java callers use the static copy, which mirrors the data-class copy but uses a
 * keep-mask instead of named arguments.
 */
package app.state

/**
 * What the song screen shows: the hymn's resource name (songID), type, text and number, whether its
 * tune is playing and whether it has just been added to the favourites.
 */
data class SongDetails(
    @JvmField val hymnId: String = "",
    @JvmField val hymnType: String = "",
    @JvmField val hymnSubtitle: String = "",
    @JvmField val hymnNumber: String = "",
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isFavorite: Boolean = false
) {
    /**
     * A null string for a replaced field becomes empty text here instead of throwing. Example:
     * mask 15 keeps id, type, subtitle and number, and takes isPlaying and isFavorite from the
     * arguments.
     */
    companion object {
        /**
         * The copy the Java callers make: each bit set in [mask] keeps [details]' own value (bit 0 id,
         * 1 type, 2 subtitle, 3 number, 4 playing, 5 favourite) and each clear bit takes the argument.
         */
        @JvmStatic
        fun copy(details: SongDetails, hymnId: String?, hymnType: String?, hymnSubtitle: String?, hymnNumber: String?,
                 isPlaying: Boolean, isFavorite: Boolean, mask: Int) = details.copy(
            hymnId = if (mask and 1 != 0) details.hymnId else hymnId ?: "",
            hymnType = if (mask and 2 != 0) details.hymnType else hymnType ?: "",
            hymnSubtitle = if (mask and 4 != 0) details.hymnSubtitle else hymnSubtitle ?: "",
            hymnNumber = if (mask and 8 != 0) details.hymnNumber else hymnNumber ?: "",
            isPlaying = if (mask and 16 != 0) details.isPlaying else isPlaying,
            isFavorite = if (mask and 32 != 0) details.isFavorite else isFavorite
        )
    }
}
