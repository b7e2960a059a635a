/*
 * Lists Hymn records from a list given at construction, with a prefix naming the book or creed set
 * they belong to. Binding uses the prefix and each hymn's number both to pick the label shown and
 * to build a song id, then attaches a SongClickListener carrying that id and the hymn. The
 * listener reads context and prefix back from the adapter when tapped. The item count and each
 * bind read items directly, so changes to that list show only after the adapter is notified of
 * them.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.model.Hymn;
import ui.textbinding.ItemTextBinding;

@SuppressWarnings("deprecation")
public final class HymnAdapter extends RecyclerView.Adapter<HymnAdapter.HymnViewHolder> {

    /**
     * Used to inflate rows and, through SongClickListener, to start the song screen.
     */
    public final Context context;

    /**
     * The caller's list itself is kept, not a copy, so later changes to it are seen on the next
     * bind.
     */
    public final List<Hymn> items;

    /**
     * Recognised values are creed, fantecreed, MHB, fMHB, CANT and fanteCAN; any other value
     * leaves the label unset and the song id empty.
     */
    public final String prefix;

    public HymnAdapter(Context ctx, ArrayList<Hymn> hymnList, String prefixHymn) {
        super();
        this.context = ctx;
        this.items = hymnList;
        this.prefix = prefixHymn;
        new AsyncListDiffer<>(this, new HymnDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @NonNull
    @Override
    public HymnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemTextBinding binding = ItemTextBinding.inflate(LayoutInflater.from(context), parent);

        return new HymnViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HymnViewHolder holder, int position) {

        final Hymn item = items.get(position);

        ItemTextBinding currentItem = holder.binding;

        // The four creed checks run first and match the prefix joined to the number, so prefix
        // "creed" with number 2 gives "creed 2" and shows "the nicene creed". A creed prefix with
        // any other number matches no branch, since the later checks test only the prefix.
        if (Objects.equals(prefix + " " + item.getHymnNumber(), "creed 1")) {

            currentItem.hymnName.setText("the apostles creed");
        } else if (Objects.equals(prefix + " " + item.getHymnNumber(), "creed 2")) {

            currentItem.hymnName.setText("the nicene creed");
        } else if (Objects.equals(prefix + " " + item.getHymnNumber(), "fantecreed 1")) {

            currentItem.hymnName.setText("asomafo gyedzi");
        } else if (Objects.equals(prefix + " " + item.getHymnNumber(), "fantecreed 2")) {

            currentItem.hymnName.setText("nicea gyedzi");
        } else if (Objects.equals(prefix, "fMHB")) {

            currentItem.hymnName.setText(new StringBuilder().append("CAN ").append(item.getHymnNumber()).toString());
        } else if (Objects.equals(prefix, "fanteCAN")) {

            currentItem.hymnName.setText(new StringBuilder().append("CANT ").append(item.getHymnNumber()).toString());
        } else if (Objects.equals(prefix, "MHB")) {

            currentItem.hymnName.setText(new StringBuilder().append("MHB ").append(item.getHymnNumber()).toString());
        } else if (Objects.equals(prefix, "CANT")) {

            currentItem.hymnName.setText(new StringBuilder().append("CANT ").append(item.getHymnNumber()).toString());
        }

        String hymnSubtitle = item.getHymnSubtitle();
        // Surrounding whitespace is trimmed from the subtitle; a null subtitle is passed to
        // setText as null.
        currentItem.hymnContainer2.setText(hymnSubtitle != null ? StringsKt.trim((CharSequence) hymnSubtitle).toString() : null);

        // Stays empty when the prefix matches no case below; a null prefix makes the switch throw
        // NullPointerException.
        String songId = "";

        switch (prefix) {

            case "creed":

                songId = new StringBuilder().append("creed").append(item.getHymnNumber()).toString();
                break;
            case "MHB":

                // For number 12 the ids are "_12" for MHB, "f_12" for fMHB, "cant12" for CANT and
                // "fantecant12" for fanteCAN, while creed ids keep their prefix, as in "creed12".
                songId = new StringBuilder().append("_").append(item.getHymnNumber()).toString();
                break;
            case "fMHB":

                songId = new StringBuilder().append("f_").append(item.getHymnNumber()).toString();
                break;
            case "fantecreed":

                songId = new StringBuilder().append("fantecreed").append(item.getHymnNumber()).toString();
                break;
            case "CANT":

                songId = new StringBuilder().append("cant").append(item.getHymnNumber()).toString();
                break;
            case "fanteCAN":

                songId = new StringBuilder().append("fantecant").append(item.getHymnNumber()).toString();
                break;
        }

        // The id and hymn are captured now, so a tap uses the values from this bind.
        currentItem.getRoot().setOnClickListener(new SongClickListener(this, songId, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HymnViewHolder extends RecyclerView.ViewHolder {

        public final ItemTextBinding binding;

        public HymnViewHolder(@NonNull ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
