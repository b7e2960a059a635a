/*
 * Lets the organization list's AsyncListDiffer match items by getId, with two null ids counting as
 * a match. An item counts as unchanged only when equals holds.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.OrgsRespBody.OrganizationItem;

import java.util.Objects;

public final class OrganizationDiffCallback extends DiffUtil.ItemCallback<OrganizationItem> {
    @Override
    public boolean areContentsTheSame(OrganizationItem oldItem, OrganizationItem newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(OrganizationItem oldItem, OrganizationItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
