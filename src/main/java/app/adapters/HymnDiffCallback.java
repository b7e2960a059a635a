/*
 * Matches Hymn records for a list differ: the same hymn number means the same item, and records
 * equal by Hymn.equals need no redraw.
 */
package app.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.model.Hymn;

public final class HymnDiffCallback extends DiffUtil.ItemCallback<Hymn> {

    @Override
    public boolean areItemsTheSame(@NonNull Hymn oldItem, @NonNull Hymn newItem) {
        // Goes through getHymnNumber; two null numbers count as the same item.
        return Objects.equals(oldItem.getHymnNumber(), newItem.getHymnNumber());
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull Hymn oldItem, @NonNull Hymn newItem) {
        // A true result lets the differ skip rebinding, so this follows Hymn's equals.
        return Objects.equals(oldItem, newItem);
    }

}
