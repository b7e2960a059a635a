/*
 * Lets the church list's AsyncListDiffer match Society rows by their id field, treating a row as
 * unchanged only when the whole objects are equal.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.data.Society;

import java.util.Objects;

public final class ChurchLocationDiffCallback extends DiffUtil.ItemCallback<Society> {
    @Override
    public boolean areContentsTheSame(Society society, Society society2) {
        return Objects.equals(society, society2);
    }

    @Override
    public boolean areItemsTheSame(Society society, Society society2) {
        return Objects.equals(society.id, society2.id);
    }
}
