/*
 * Shows class members in a RecyclerView, one row per member with a name and a contact text. The
 * member list and the Context are fixed at construction, and rows are inflated from
 * item_class_mem_contacts with that same context. On each bind, the stored classLeader and orgHead
 * ints are read from UserPreferences and turned into a UserPermissions, and the contact view is
 * hidden unless its classLeader value is 1.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import java.util.ArrayList;
import java.util.List;

import app.location.UserPreferences;
import app.model.ClassMembers;
import app.model.UserPermissions;
import id.j_2;

public final class ClassMemberContactsAdapter extends RecyclerView.Adapter {
    public final List<ClassMembers> members;
    public final Context context;

    /**
     * Caches the two TextViews of one row so that binding does not search the view tree again.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView contactView;
        public final TextView nameView;

        public ContactViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.mem_contact);
            j_2.e("findViewById(...)", findViewById);
            this.contactView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.mem_name);
            j_2.e("findViewById(...)", findViewById2);
            this.nameView = (TextView) findViewById2;
        }
    }

    public ClassMemberContactsAdapter(Context context, ArrayList<ClassMembers> arrayList) {
        j_2.f("ctx", context);
        this.context = context;
        this.members = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        j_2.f("parent", recyclerView);
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_class_mem_contacts, recyclerView, false);
        j_2.c(inflate);
        return new ContactViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<ClassMembers> list = this.members;
        j_2.c(list);
        return list.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only at the position it was created for.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder viewHolder2 = (ContactViewHolder) viewHolder;
        List<ClassMembers> list = this.members;
        j_2.c(list);
        ClassMembers classMembers = list.get(position);

        String member_name = classMembers.getMember_name();
        viewHolder2.nameView.setText(member_name);
        UserPreferences companion = UserPreferences.Companion.getInstance(this.context);
        j_2.c(companion);
        SharedPreferences preferences = companion.prefs;
        // Preferences are read again on every bind, so a changed setting affects rows bound
        // afterwards. Missing keys default to -1 before UserPermissions.getClassLeader gives the
        // value that is tested.
        int classLeader = new UserPermissions(preferences.getInt("classLeader", -1), preferences.getInt("orgHead", -1)).getClassLeader();
        // Any value other than 1, including the -1 default, hides the contact with View.GONE,
        // which also frees its layout space.
        if (classLeader != 1) {
            viewHolder2.contactView.setVisibility(View.GONE);
        }

        // The contact text is set even when the view has been hidden.
        viewHolder2.contactView.setText(classMembers.getContact());
    }
}
