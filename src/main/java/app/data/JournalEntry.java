/*
 * Immutable value holder for one journal row: an int id and three nullable strings. equals and
 * hashCode both cover all four fields and treat null strings consistently, so equal entries always
 * hash alike.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class JournalEntry {
    public final int journalId;
    public final String journalTitle;
    public final String journalTarget;
    public final String journalNote;

    public JournalEntry(int journalId, String journalTitle, String journalTarget, String journalNote) {
        this.journalId = journalId;
        this.journalTitle = journalTitle;
        this.journalTarget = journalTarget;
        this.journalNote = journalNote;
    }

    public final int getJournalId() { return journalId; }

    public final String getJournalTitle() { return journalTitle; }

    public final String getJournalTarget() { return journalTarget; }

    public final String getJournalNote() { return journalNote; }

    /**
     * Fields are compared in the order id, title, target, note, and areEqual treats two nulls as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JournalEntry)) {
            return false;
        } else {
            JournalEntry that = (JournalEntry)other;
            if (this.journalId != that.journalId) {
                return false;
            } else if (!Intrinsics.areEqual(this.journalTitle, that.journalTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.journalTarget, that.journalTarget)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.journalNote, that.journalNote)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based combination in which null contributes 0: ((id*31 + h(title))*31 +
        // h(target))*31 + h(note), with int overflow wrapping silently. For id 1 with all strings
        // null, the steps give 31, then 961, then 29791.
        int idHash = this.journalId * 31;
        String value = this.journalTitle;
        int titleHash = idHash + (value == null ? 0 : value.hashCode());
        titleHash *= 31;
        value = this.journalTarget;
        int hashedValue = titleHash + (value == null ? 0 : value.hashCode());
        hashedValue = hashedValue * 31;
        value = this.journalNote;
        int result = hashedValue + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The printed name is Journal rather than the class name, and null fields appear as the
        // text null.
        return "Journal(journalID=" + this.journalId + ", journalTitle=" + this.journalTitle + ", journalTarget=" + this.journalTarget + ", journalNote=" + this.journalNote + ")";
    }
}
