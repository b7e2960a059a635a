/*
 * Shows weekly log entries in a RecyclerView from a list fixed at construction, one row per
 * WeekInfo with its week label, title and start date. Rows are inflated from item_wbl with the
 * constructor's Context, and WeeklyLogViewHolder holds their views. Each row's button gets an
 * ActionClickListener2 built with the week, kind 2 and this adapter.
 */
package app.adapters;

import app.model.WeekInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;
import com.selretix.mcrp.activities.ActionClickListener2;

import java.util.ArrayList;
import java.util.List;

import id.j_2;

public final class WeeklyLogAdapter extends RecyclerView.Adapter {
    public final List<WeekInfo> weeks;
    public final Context context;

    /**
     * Looks up the four row views once per holder, and the casts assume item_wbl declares them
     * with these types.
     */
    public static final class WeeklyLogViewHolder extends RecyclerView.ViewHolder {
        public final TextView weekNumberView;
        public final TextView titleView;
        public final TextView startDateView;
        public final FitButton itemButton;

        public WeeklyLogViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.wbl_week_number);
            j_2.e("findViewById(...)", findViewById);
            this.weekNumberView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.wbl_title);
            j_2.e("findViewById(...)", findViewById2);
            this.titleView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.wbl_week_start_date);
            j_2.e("findViewById(...)", findViewById3);
            this.startDateView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.wbl_item_btn);
            j_2.e("findViewById(...)", findViewById4);
            this.itemButton = (FitButton) findViewById4;
        }
    }

    public WeeklyLogAdapter(Context context, ArrayList<WeekInfo> weekInfo) {
        j_2.f("mContext", context);
        this.context = context;
        this.weeks = weekInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        j_2.f("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_wbl, recyclerView, false);
        j_2.c(inflate);
        return new WeeklyLogViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the list passed to the constructor must not be null.
        return this.weeks.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are reused only at their own position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeeklyLogViewHolder viewHolder2 = (WeeklyLogViewHolder) viewHolder;
        WeekInfo weekInfo = this.weeks.get(position);

        String weekStartDate = weekInfo.getWeekStartDate();
        viewHolder2.startDateView.setText(weekStartDate);

        String wblTitle = weekInfo.getWblTitle();
        viewHolder2.titleView.setText(wblTitle);

        // Week number 3, for example, gives "Week 3".
        String format = "Week " + weekInfo.getWeekNumber();

        viewHolder2.weekNumberView.setText(format);

        // Replaced on each bind so the button always refers to the week now at this position.
        viewHolder2.itemButton.setOnClickListener(new ActionClickListener2(weekInfo, 2, this));
    }
}
