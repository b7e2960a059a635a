/*
 * Lists Lent days from a list owned by the caller, each row showing its day number, title and
 * date, and hands row clicks to NavigationClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;
import com.selretix.mcrp.activities.NavigationClickListener;

import java.util.ArrayList;

import app.model.Lent;

/** The days of Lent (LentActivity), over the caller's list; a day opens its details. */
public final class LentAdapter extends RecyclerView.Adapter<LentAdapter.LentViewHolder> {
    public final Context context;
    /**
     * Kept by reference, so changes the caller makes appear only after the adapter is notified.
     */
    public final ArrayList<Lent> days;

    public LentAdapter(Context context, ArrayList<Lent> days) {
        this.context = context;
        this.days = days;
    }

    @NonNull
    @Override
    public LentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context and attached later by the RecyclerView.
        return new LentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LentViewHolder holder, int position) {
        Lent lent = days.get(position);
        // A day number of 3, for example, shows as Day 3.
        holder.dayNumber.setText("Day " + lent.getDayNumber());
        holder.title.setText(lent.getTitle());
        holder.date.setText(lent.getDay());
        // Every bind sets a new listener, given this adapter, the value 1 and the day.
        holder.itemView.setOnClickListener(new NavigationClickListener(this, 1, lent));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static final class LentViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayNumber;
        public final TextView title;
        public final TextView date;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        public LentViewHolder(View view) {
            super(view);
            dayNumber = view.findViewById(R.id.lent_item_day);
            title = view.findViewById(R.id.lent_item_title);
            date = view.findViewById(R.id.lent_item_date);
        }
    }
}
