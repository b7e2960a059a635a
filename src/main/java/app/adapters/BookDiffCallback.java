/*
 * Tells the differ in BookAdapter how to match HymnFav records between two lists: hymnNumber
 * decides identity, and the record's own equals decides whether its content changed.
 */
package app.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.data.HymnFav;

public final class BookDiffCallback extends DiffUtil.ItemCallback<HymnFav> {

    @Override
    public boolean areItemsTheSame(@NonNull HymnFav oldItem, @NonNull HymnFav newItem) {
        // Two null numbers count as the same item, and records with equal numbers are taken as one
        // item even if hymnType differs.
        return Objects.equals(oldItem.hymnNumber, newItem.hymnNumber);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull HymnFav oldItem, @NonNull HymnFav newItem) {
        // A true result lets the differ skip rebinding that row, so this depends on how HymnFav
        // defines equals.
        return Objects.equals(oldItem, newItem);
    }

}
