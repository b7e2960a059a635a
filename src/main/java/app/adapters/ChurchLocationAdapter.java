/*
 * Lists churches (Society records) with name, town and region, distance and travel time, shading
 * rows alternately and attaching a per-row click handler. The AsyncListDiffer's current list
 * drives both the count and the binding. onCreateViewHolder checks that the row layout has seven
 * required views and builds the binding from the root and four text views. It also stores the
 * parent's context for the string and colour lookups made during binding.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;
import com.selretix.mcrp.activities.SubscriptionDirectionsClickListener;

import app.data.Society;
import transitions.ActivityTransitions;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.ChurchLocationBinding;

import java.util.Arrays;

public final class ChurchLocationAdapter extends RecyclerView.Adapter<ChurchLocationAdapter.ChurchLocationViewHolder> {
    public final AsyncListDiffer<Society> differ = new AsyncListDiffer<>(this, new ChurchLocationDiffCallback());
    public ChurchLocationBinding binding;
    /**
     * Set in onCreateViewHolder. onBindViewHolder relies on it for resources, which works because
     * a holder is always created before it is bound.
     */
    public Context context;

    @Override
    public ChurchLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ch_loc, parent, false);
        // Each step moves missingId to the view about to be looked up, so the shared throw below
        // names the first absent one.
        int missingId = R.id.church_loc;
        TextView churchLoc = (TextView) ActivityTransitions.findChildViewById(view, R.id.church_loc);
        if (churchLoc != null) {
            missingId = R.id.church_name;
            TextView churchName = (TextView) ActivityTransitions.findChildViewById(view, R.id.church_name);
            if (churchName != null) {
                missingId = R.id.dist_to_ch;
                TextView distToCh = (TextView) ActivityTransitions.findChildViewById(view, R.id.dist_to_ch);
                if (distToCh != null) {
                    missingId = R.id.distance;
                    // distance, img and momo are only checked for presence; the binding never
                    // keeps them.
                    if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.distance) != null) {
                        missingId = R.id.duration_to_ch;
                        TextView durationToCh = (TextView) ActivityTransitions.findChildViewById(view, R.id.duration_to_ch);
                        if (durationToCh != null) {
                            missingId = R.id.img;
                            if ((CircleImageView) ActivityTransitions.findChildViewById(view, R.id.img) != null) {
                                RelativeLayout layout = (RelativeLayout) view;
                                missingId = R.id.momo;
                                if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.momo) != null) {
                                    this.binding = new ChurchLocationBinding(layout, churchLoc, churchName, distToCh, durationToCh);
                                    this.context = parent.getContext();
                                    return new ChurchLocationViewHolder(this.binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ChurchLocationViewHolder holder, int position) {
        final Society society = this.differ.getCurrentList().get(position);
        // Alternate row shading
        if (position % 2 == 0) {
            View root = holder.binding.root;
            Context context = this.context;
            root.setBackgroundColor(ColorUtils.setAlphaComponent(context.getResources().getColor(R.color.methodist_blue), 12));
        } else {
            View root2 = holder.binding.root;
            Context context3 = this.context;
            root2.setBackgroundColor(ColorUtils.setAlphaComponent(context3.getResources().getColor(R.color.methodist_blue), 25));
        }
        ChurchLocationBinding binding = holder.binding;
        binding.churchName.setText(society.societyName);
        TextView textView = binding.churchLoc;
        Context context4 = this.context;
        // church_town_loc is formatted with town, then region, as its two arguments.
        textView.setText(context4.getString(R.string.church_town_loc, society.town, society.region));
        TextView textView2 = binding.distToCh;
        Context context5 = this.context;
        // %.1f rounds to one decimal, e.g. 3.456 becomes 3.5. It uses the default locale, so some
        // locales print 3,5. The result fills the church_distance string.
        String string = context5.getString(R.string.church_distance, String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(society.distanceToMe)}, 1)));
        textView2.setText(string);
        TextView textView3 = binding.durationToCh;
        textView3.setText(society.durationToMe);
        // A new listener per bind carries the society now at this position, with 1 as its second
        // argument.
        binding.root.setOnClickListener(new SubscriptionDirectionsClickListener(this, 1, society));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders never move between positions and every position
        // gets its own onCreateViewHolder call.
        return position;
    }

    public final class ChurchLocationViewHolder extends RecyclerView.ViewHolder {
        public final ChurchLocationBinding binding;

        public ChurchLocationViewHolder(ChurchLocationBinding churchLocationBinding) {
            super(churchLocationBinding.root);
            this.binding = churchLocationBinding;
        }
    }
}
