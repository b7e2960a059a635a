/*
 * Shows JournalEntry records as cards, with the list held in an AsyncListDiffer that compares
 * entries with JournalDiffCallback. onCreateViewHolder inflates the card layout itself and checks
 * that each expected child view exists before building the binding, throwing if one is missing.
 * Binding fills title and note, colours the priority strip from the entry's target label or hides
 * the card, and sets two listeners: a card tap goes to MultiActionClickListener3 and a share-icon
 * tap goes to ShareClickListener. ShareClickListener reads context from this adapter, which is set
 * only once a holder has been created.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;
import com.selretix.mcrp.activities.MultiActionClickListener3;
import com.webtoonscorp.android.readmore.ReadMoreTextView;

import app.data.JournalEntry;
import ui.binding.ItemJournalBinding;

@SuppressLint("SetTextI18n")
@SuppressWarnings("deprecation")
public final class JournalAdapter extends RecyclerView.Adapter<JournalAdapter.JournalViewHolder> {

    /**
     * Set on each successful onCreateViewHolder, so it holds the latest parent's context.
     */
    public Context context;

    /**
     * Holds only the newest binding; each holder keeps its own.
     */
    public ItemJournalBinding binding;

    public final AsyncListDiffer<JournalEntry> differ;

    public JournalAdapter() {
        // Passing this lets the differ post list updates straight to this adapter.
        differ = new AsyncListDiffer<>(this, new JournalDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @NonNull
    @Override
    public JournalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so RecyclerView can add the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journal, parent, false);

        // id always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that view's resource name.
        int id = R.id.journal_item_del;

        // Lookups run in a fixed order and stop at the first missing view.
        ImageView journalItemDel = (ImageView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_del);
        if (journalItemDel != null) {

            id = R.id.journal_item_edit;

            ImageView journalItemEdit = (ImageView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_edit);
            if (journalItemEdit != null) {

                id = R.id.journal_item_note;
                ReadMoreTextView journalItemNote = (ReadMoreTextView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_note);
                if (journalItemNote != null) {

                    id = R.id.journal_item_priority;
                    CardView journalItemPriority = (CardView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_priority);
                    if (journalItemPriority != null) {

                        id = R.id.journal_item_share;
                        ImageView journalItemShare = (ImageView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_share);
                        if (journalItemShare != null) {

                            id = R.id.journal_item_title;
                            TextView journalItemTitle = (TextView) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_item_title);
                            if (journalItemTitle != null) {

                                id = R.id.journal_items;
                                LinearLayout journalItems = (LinearLayout) transitions.ActivityTransitions.findChildViewById(itemView, R.id.journal_items);
                                if (journalItems != null) {

                                    // Only the root card and the note, priority, share and title
                                    // views go into the binding.
                                    binding = new ItemJournalBinding((CardView) itemView, journalItemNote, journalItemPriority, journalItemShare, journalItemTitle);

                                    // Set only after every lookup has succeeded.
                                    this.context = parent.getContext();

                                    return new JournalViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example a layout without the share icon
        // throws with journal_item_share's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));

    }

    @Override
    public void onBindViewHolder(@NonNull JournalViewHolder holder, int position) {

        final JournalEntry item = differ.getCurrentList().get(position);

        ItemJournalBinding currentItem = holder.binding;

        // Both texts are overwritten on every bind, so a reused holder shows no earlier entry's
        // text.
        currentItem.journalItemTitle.setText(item.getJournalTitle());
        currentItem.journalItemNote.setText(item.getJournalNote());

        View itemRoot = currentItem.getRoot();

        // Only the three known priority labels keep the row visible, each with its own colour. A
        // null or unknown label hides the whole row; a rebound holder is made visible first.
        itemRoot.setVisibility(View.VISIBLE);
        if (item.getJournalTarget() != null) {

            String target = item.getJournalTarget();

            // Matching is exact and case-sensitive, so "high priority" falls to the default and
            // hides the card.
            switch (target) {
                case "High Priority":
                    currentItem.journalItemPriority.setBackgroundColor(Color.parseColor("#C04000"));
                    break;
                case "Medium Priority":
                    currentItem.journalItemPriority.setBackgroundColor(Color.parseColor("#FFD700"));
                    break;
                case "Low Priority":
                    currentItem.journalItemPriority.setBackgroundColor(Color.parseColor("#0d58a1"));
                    break;
                default:
                    itemRoot.setVisibility(View.GONE);
                    break;
            }
        } else {
            itemRoot.setVisibility(View.GONE);
        }

        // The card tap passes the adapter, the number 2 and the entry to
        // MultiActionClickListener3.
        itemRoot.setOnClickListener(new MultiActionClickListener3(this, 2, item));

        // Listeners are set even on hidden cards, but a GONE view receives no taps.
        ShareClickListener share = new ShareClickListener(this, item);
        ImageView journalItemShare = currentItem.journalItemShare;
        journalItemShare.setOnClickListener(share);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class JournalViewHolder extends RecyclerView.ViewHolder {

        public final ItemJournalBinding binding;

        public JournalViewHolder(@NonNull ItemJournalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
