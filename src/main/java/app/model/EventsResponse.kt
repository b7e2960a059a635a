/*
 * Models an events payload as a tree of nested, nullable data classes, each implementing Android
 * Parcelable by hand so the whole tree can be passed through a Parcel. Every level writes its
 * fields in declaration order. Each nested object is preceded by an int flag, 0 for null and 1 for
 * present, which the matching Creator reads before deciding whether to recurse. The chain runs
 * from EventsResponse through Event, EventAttributes, EventImage, EventImageData,
 * EventImageAttributes and EventImageFormats down to EventImageFormat, which holds only a string.
 * No field names are written, so each writeToParcel and its Creator must change together and keep
 * the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Root holder whose data list may be null, empty or filled. A null list and an empty list stay
 * distinct across a parcel round-trip because the presence flag is written separately from the
 * size.
 */
data class EventsResponse(
    val data: List<Event>? = null
) : Parcelable {
    /**
     * One list entry that carries only the optional attributes object, so a parcelled Event is
     * either a single 0 or a 1 followed by the EventAttributes payload.
     */
    data class Event(
        val attributes: EventAttributes? = null
    ) : Parcelable {
        /**
         * The text fields default to empty strings when built in code. A value that is null at
         * write time still comes back as null, since Parcel writeString and readString keep null
         * as null.
         */
        data class EventAttributes(
            val title: String? = "",
            val description: String? = "",
            val startDate: String? = "",
            val location: String? = "",
            val eventImage: EventImage? = null
        ) : Parcelable {
            data class EventImage(
                val data: EventImageData? = null
            )  : Parcelable {
                data class EventImageData(
                    val attributes: EventImageAttributes? = null
                ) : Parcelable {
                    data class EventImageAttributes(
                        val formats: EventImageFormats? = null,
                    ) : Parcelable {
                        /**
                         * Four optional renditions of the same image, each written as its own flag
                         * plus url in the fixed order large, small, medium, thumbnail.
                         */
                        data class EventImageFormats(
                            val large: EventImageFormat? = null,
                            val small: EventImageFormat? = null,
                            val medium: EventImageFormat? = null,
                            val thumbnail: EventImageFormat? = null
                        ) : Parcelable {
                            /**
                             * Leaf of the tree: a possibly null url string, written with no
                             * presence flag because writeString already encodes null.
                             */
                            data class EventImageFormat(
                                val url: String? = null
                            ) : Parcelable {
                                override fun writeToParcel(parcel: Parcel, flags: Int) {
                                    parcel.writeString(this.url)
                                }

                                /**
                                 * Returning 0 tells the framework that this object holds no file
                                 * descriptors; every describeContents in this file returns the
                                 * same value.
                                 */
                                override fun describeContents() = 0

                                override fun toString() = "EventsImageAttributesFormatsLarge(url=$url)"

                                companion object {
                                    /**
                                     * The Creator is exposed as a static JVM field because the
                                     * Android framework looks up CREATOR by that name when
                                     * unparcelling.
                                     */
                                    @JvmField val CREATOR: Parcelable.Creator<EventImageFormat> = EventImageFormatCreator()
                                    class EventImageFormatCreator : Parcelable.Creator<EventImageFormat> {
                                        override fun createFromParcel(parcel: Parcel) = EventImageFormat(parcel.readString())
                                        override fun newArray(size: Int) = arrayOfNulls<EventImageFormat>(size)
                                    }
                                }
                            }
                            /**
                             * Example: with large and thumbnail set and the other two null, the
                             * parcel receives 1, large url, 0, 0, 1, thumbnail url, and the
                             * Creator below reads the values back in that same order.
                             */
                            override fun writeToParcel(parcel: Parcel, flags: Int) {
                                if (this.large == null) {
                                    parcel.writeInt(0)
                                } else {
                                    parcel.writeInt(1)
                                    this.large.writeToParcel(parcel, flags)
                                }
                                if (this.small == null) {
                                    parcel.writeInt(0)
                                } else {
                                    parcel.writeInt(1)
                                    this.small.writeToParcel(parcel, flags)
                                }
                                if (this.medium == null) {
                                    parcel.writeInt(0)
                                } else {
                                    parcel.writeInt(1)
                                    this.medium.writeToParcel(parcel, flags)
                                }
                                if (this.thumbnail == null) {
                                    parcel.writeInt(0)
                                } else {
                                    parcel.writeInt(1)
                                    this.thumbnail.writeToParcel(parcel, flags)
                                };
                            }

                            override fun describeContents() = 0

                            override fun toString() =
                                "EventsImageAttributesFormats(large=$large, small=$small, medium=$medium, thumbnail=$thumbnail)"

                            companion object {
                                @JvmField val CREATOR: Parcelable.Creator<EventImageFormats> = EventImageFormatsCreator()
                                class EventImageFormatsCreator : Parcelable.Creator<EventImageFormats> {
                                    // Kotlin evaluates constructor arguments left to right, so
                                    // each readInt flag is consumed just before the format it
                                    // guards, matching the write order. Any nonzero flag is
                                    // treated as present.
                                    override fun createFromParcel(parcel: Parcel) = EventImageFormats(
                                        if (parcel.readInt() == 0) null else EventImageFormat.CREATOR.createFromParcel(parcel),
                                        if (parcel.readInt() == 0) null else EventImageFormat.CREATOR.createFromParcel(parcel),
                                        if (parcel.readInt() == 0) null else EventImageFormat.CREATOR.createFromParcel(parcel),
                                        if (parcel.readInt() == 0) null else EventImageFormat.CREATOR.createFromParcel(parcel)
                                    )

                                    override fun newArray(size: Int) = arrayOfNulls<EventImageFormats>(size)
                                }
                            }
                        }
                        /**
                         * Writes only the presence flag and, when it is set, the formats block. A
                         * flag of 0 makes the reader return formats as null without reading
                         * further.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            if (this.formats == null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                this.formats.writeToParcel(
                                    parcel,
                                    flags
                                )
                            };
                        }

                        override fun describeContents() = 0

                        override fun toString() = "EventsImageAttributes(formats=$formats)"

                        companion object {
                            @JvmField val CREATOR: Parcelable.Creator<EventImageAttributes> = EventImageAttributesCreator()
                            class EventImageAttributesCreator : Parcelable.Creator<EventImageAttributes> {
                                // Reads the single flag and recurses into EventImageFormats only
                                // when it is nonzero, mirroring writeToParcel above.
                                override fun createFromParcel(parcel: Parcel) = EventImageAttributes(
                                    if (parcel.readInt() == 0) null else EventImageFormats.CREATOR.createFromParcel(parcel)
                                )

                                override fun newArray(size: Int) = arrayOfNulls<EventImageAttributes>(size)
                            }
                        }
                    }
                    /**
                     * Uses the same flag-then-payload layout as the level below, wrapping the
                     * attributes block one step further out.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (this.attributes == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            this.attributes.writeToParcel(
                                parcel,
                                flags
                            )
                        }
                    }

                    override fun describeContents() = 0

                    override fun toString() = "EventsImageData(attributes=$attributes)"

                    companion object {
                        @JvmField val CREATOR: Parcelable.Creator<EventImageData> = EventImageDataCreator()
                        class EventImageDataCreator : Parcelable.Creator<EventImageData> {
                            // Reads one flag and, if it is nonzero, the full EventImageAttributes
                            // block that follows it.
                            override fun createFromParcel(parcel: Parcel) = EventImageData(
                                if (parcel.readInt() == 0) null else EventImageAttributes.CREATOR.createFromParcel(parcel)
                            )

                            override fun newArray(size: Int) = arrayOfNulls<EventImageData>(size)
                        }
                    }
                }
                /**
                 * Writes the flag and then the image data. EventImageCreator recurses into
                 * EventImageData only when that flag is not 0.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (this.data == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        this.data.writeToParcel(parcel, flags)
                    }
                }

                /**
                 * EventImage has no toString override, so it prints in the default data class form
                 * rather than with a custom label.
                 */
                override fun describeContents() = 0
                companion object {
                    @JvmField val CREATOR: Parcelable.Creator<EventImage> = EventImageCreator()
                    class EventImageCreator : Parcelable.Creator<EventImage> {
                        override fun createFromParcel(parcel: Parcel) = EventImage(
                            if (parcel.readInt() == 0) null else EventImageData.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int) = arrayOfNulls<EventImage>(size)
                    }
                }
            }
            /**
             * The four strings are written unconditionally and come first, so the reader takes
             * them before the image flag. Moving eventImage ahead of them would shift every later
             * read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.title)
                parcel.writeString(this.description)
                parcel.writeString(this.startDate)
                parcel.writeString(this.location)
                if (this.eventImage == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    this.eventImage.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents() = 0
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<EventAttributes> = EventAttributesCreator()
                class EventAttributesCreator : Parcelable.Creator<EventAttributes> {
                    // Argument order matches the write order: title, description, startDate,
                    // location, then the flagged eventImage.
                    override fun createFromParcel(parcel: Parcel) = EventAttributes(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else EventImage.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EventAttributes>(size)
                }
            }
        }
        /**
         * A null attributes object leaves just a 0 in the parcel, so an empty Event costs one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.attributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.attributes.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Event> = EventCreator()
            class EventCreator : Parcelable.Creator<Event> {
                // Reads the flag and, if it is nonzero, the whole attributes subtree, which
                // consumes every nested flag and string beneath it.
                override fun createFromParcel(parcel: Parcel) = Event(
                    if (parcel.readInt() == 0) null else EventAttributes.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<Event>(size)
            }
        }
    }
    /**
     * Layout is flag, then element count, then each Event in list order. Two events give 1, 2,
     * event one, event two; an empty list gives 1, 0; a null list gives just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must come before the elements because the Creator sizes its list from it
            // before reading any event.
            parcel.writeInt(this.data.size)
            for (n in this.data) {
                n.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    override fun toString() = "GEventsRpBd(data=$data)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EventsResponse> = GEventsRpBdCreator()
        class GEventsRpBdCreator : Parcelable.Creator<EventsResponse> {
            override fun createFromParcel(parcel: Parcel) = EventsResponse(
                if (parcel.readInt() == 0) null else {
                    // MutableList calls its initializer once per index in ascending order, so
                    // events are rebuilt in the sequence they were written. The result is exposed
                    // through the read-only List type of data.
                    MutableList(parcel.readInt()) {
                        Event.CREATOR.createFromParcel(parcel)
                    }
                }
            )

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects for typed arrays.
            override fun newArray(size: Int) = arrayOfNulls<EventsResponse>(size)
        }
    }
}
