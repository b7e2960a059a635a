/*
 * Immutable holder of three strings, week number, title and week start date, set once at
 * construction.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeekInfo {
    private final String weekNumber;
    private final String wblTitle;
    private final String weekStartDate;

    public WeekInfo() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and all three fields become empty
        // strings; the null arguments are never stored.
        this(null, null, null, 7, null);
    }

    public final String getWblTitle() {
        return this.wblTitle;
    }

    public final String getWeekNumber() {
        return this.weekNumber;
    }

    public final String getWeekStartDate() {
        return this.weekStartDate;
    }

    /**
     * Stores the arguments as given, so nulls passed here stay null.
     */
    public WeekInfo(String weekNumber, String wblTitle, String weekStartDate) {
        this.weekNumber = weekNumber;
        this.wblTitle = wblTitle;
        this.weekStartDate = weekStartDate;
    }

    // each set bit of mask replaces the matching argument with an empty string
    public WeekInfo(String weekNumber, String wblTitle, String weekStartDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : weekNumber, (mask & 2) != 0 ? "" : wblTitle, (mask & 4) != 0 ? "" : weekStartDate);
    }
}
