/*
 * Matches DataItem records for a list differ: identity by getId compared with ==, content by
 * DataItem.equals.
 */
package app.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.model.DataItem;

public final class NewsDiffCallback extends DiffUtil.ItemCallback<DataItem> {

    @Override
    public boolean areItemsTheSame(@NonNull DataItem oldItem, @NonNull DataItem newItem) {
        // Items with the same id but changed fields are treated as one item, and
        // areContentsTheSame decides whether to rebind it.
        return oldItem.getId() == newItem.getId();
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull DataItem oldItem, @NonNull DataItem newItem) {
        // A true result lets the differ skip rebinding, so this follows DataItem's equals.
        return Objects.equals(oldItem, newItem);
    }

}
