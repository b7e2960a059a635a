/*
 * Shows a list of HymnFav records in a RecyclerView, one text row per record. The rows come from
 * an AsyncListDiffer that compares lists with BookDiffCallback, and both the item count and each
 * bind read the differ's current list, so the adapter shows whatever list was last handed to the
 * differ. Creating a holder also stores the parent's context and the newest binding in public
 * fields. Binding sets a book-and-number label and the subtitle, and makes a tap on the row hand
 * the adapter, the number 2 and the record to ActivityActionClickListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.mcrp.activities.ActivityActionClickListener;

import java.util.Objects;

import app.data.HymnFav;
import ui.textbinding.ItemTextBinding;

@SuppressLint("SetTextI18n")
@SuppressWarnings("deprecation")
public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    /**
     * Set from the parent on each onCreateViewHolder, so it is null until the first holder is
     * made.
     */
    public Context context;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding, and
     * that is the one onBindViewHolder uses.
     */
    public ItemTextBinding binding;

    public final AsyncListDiffer<HymnFav> differ;

    // Constructor
    public BookAdapter() {
        // Passing this lets the differ post its computed insert, remove and change updates
        // straight to this adapter.
        differ = new AsyncListDiffer<>(this, new BookDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is reused only
        // for that same position.
        return position;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        binding = ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        this.context = parent.getContext();

        return new BookViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {

        // Reads the same snapshot that getItemCount sizes, so position stays in range.
        final HymnFav item = differ.getCurrentList().get(position);

        ItemTextBinding currentItem = holder.binding;

        // Any hymnType other than "MHB", null included, gets the CAN label; for example type "MHB"
        // with number 5 shows "MHB 5", and any other type with number 5 shows "CAN 5".
        if (Objects.equals(item.hymnType, "MHB")) {
            currentItem.hymnName.setText(new StringBuilder().append("MHB ").append(item.hymnNumber).toString());
        } else {
            currentItem.hymnName.setText(new StringBuilder().append("CAN ").append(item.hymnNumber).toString());
        }

        currentItem.hymnContainer2.setText(item.hymnSubtitle);

        // A new listener per bind carries the record now at this position.
        currentItem.getRoot().setOnClickListener(new ActivityActionClickListener(this, 2, item));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {

        public final ItemTextBinding binding;

        public BookViewHolder(@NonNull ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
