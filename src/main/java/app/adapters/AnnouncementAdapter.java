/*
 * Shows announcements in a RecyclerView as cards with a title and a message. The items live in an
 * AsyncListDiffer that compares them with AnnouncementDiffCallback, and both the item count and
 * binding read its current list. onCreateViewHolder inflates item_announcement, looks up both text
 * views and wraps them in a binding that the new holder keeps. onBindViewHolder then fills those
 * two views from the item at the given position, passing each string through
 * NetworkUtils.formatText first.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import app.location.NetworkUtils;
import app.model.AnnouncementResponse.AnnouncementItem;
import transitions.ActivityTransitions;
import ui.binding.ItemAnnouncementBinding;
import android.view.ViewGroup;

public final class AnnouncementAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by every onCreateViewHolder call, so it always refers to the most recently created
     * card; binding reads the holder's own copy instead.
     */
    public ItemAnnouncementBinding binding;
    /**
     * Its current list is the only source of items for the count and for binding.
     */
    public final AsyncListDiffer<AnnouncementItem> differ;

    public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public final ItemAnnouncementBinding binding;

        public AnnouncementViewHolder(ItemAnnouncementBinding itemBinding) {
            super((CardView) itemBinding.root);
            this.binding = itemBinding;
        }
    }

    public AnnouncementAdapter() {
        AnnouncementDiffCallback announcementDiffCallback = new AnnouncementDiffCallback();
        // The differ gets this adapter so that it can post the per-item change notifications
        // itself once a diff finishes.
        this.differ = new AsyncListDiffer<>(this, announcementDiffCallback);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    // Each position gets its own view type.
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) holder;
        // The position must lie inside the differ's current list, otherwise get throws
        // IndexOutOfBoundsException.
        AnnouncementItem announcementItem = this.differ.getCurrentList().get(i);
        ItemAnnouncementBinding itemBinding = announcementViewHolder.binding;
        TextView textView = (TextView) itemBinding.announcementTitle;
        textView.setText(NetworkUtils.formatText(announcementItem.getTitle()));
        ((TextView) itemBinding.announcementMsg).setText(NetworkUtils.formatText(announcementItem.getMessage()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        id.j_2.f("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_announcement, recyclerView, false);
        // i2 always holds the id being looked up, so the exception below can name the first view
        // that was not found.
        int i2 = R.id.announcement_msg;
        TextView textView = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
        if (textView != null) {
            i2 = R.id.announcement_title;
            TextView textView2 = (TextView) ActivityTransitions.findChildViewById(inflate, i2);
            if (textView2 != null) {
                this.binding = new ItemAnnouncementBinding((CardView) inflate, textView, textView2);
                Context context = recyclerView.getContext();
                id.j_2.e("getContext(...)", context);
                ItemAnnouncementBinding itemBinding = this.binding;
                if (itemBinding != null) {
                    return new AnnouncementViewHolder(itemBinding);
                }
                id.j_2.l("binding");
                throw null;
            }
        }
        // Reached when either lookup returns null; for example, a layout without
        // announcement_title gives a message ending in that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
