/*
 * Matches JournalEntry records for JournalAdapter's differ by journal id, and uses
 * JournalEntry.equals to decide whether a matched card must be rebound.
 */
package app.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.data.JournalEntry;

public final class JournalDiffCallback extends DiffUtil.ItemCallback<JournalEntry> {

    @Override
    public boolean areItemsTheSame(@NonNull JournalEntry oldItem, @NonNull JournalEntry newItem) {
        // Compared with ==; two entries with the same id are one item even if title or note
        // changed, and areContentsTheSame then decides on a rebind.
        return oldItem.getJournalId() == newItem.getJournalId();
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull JournalEntry oldItem, @NonNull JournalEntry newItem) {
        // A true result lets the differ skip rebinding, so this follows JournalEntry's equals.
        return Objects.equals(oldItem, newItem);
    }

}
