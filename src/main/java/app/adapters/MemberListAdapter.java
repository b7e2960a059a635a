/*
 * Lists class members by name from a list passed in at construction, with a click handler on each
 * row. The list is held as given, so later changes to it show only after the caller notifies the
 * adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ClassMembers;

import com.selretix.church.R;
import com.selretix.mcrp.activities.ActivityActionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {
    public final Context context;

    public final List<ClassMembers> members;

    /**
     * The raw ArrayList is stored by reference. Its elements must be ClassMembers, or
     * onBindViewHolder fails with a ClassCastException.
     */
    public MemberListAdapter(Context context, ArrayList members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public MemberListAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_church_members, parent, false);
        return new MemberViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MemberListAdapter.MemberViewHolder holder, int position) {
        List<ClassMembers> list = this.members;
        ClassMembers classMembers = list.get(position);
        holder.memName.setText(classMembers.getMember_name());
        // A fresh listener per bind holds the member at this position, with 1 as its second
        // argument.
        holder.memberRow.setOnClickListener(new ActivityActionClickListener(this, 1, classMembers));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        List<ClassMembers> list = this.members;
        return list.size();
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout memberRow;

        public final TextView memName;

        public MemberViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.church_mem_item);
            this.memberRow = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.mem_name);
            this.memName = (TextView) findViewById2;
        }
    }
}
