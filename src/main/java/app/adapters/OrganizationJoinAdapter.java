/*
 * Lists organizations a member can ask to join, each row with a name and a request button. Rows
 * come from the AsyncListDiffer's current list. Besides binding the row layout, onCreateViewHolder
 * stores the parent's context and builds an authenticated ApiService. It uses churchId or, when
 * that is null, the saved member token. These fields stay null until the first row is created.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selretix.church.R;

import app.api.ApiService;
import app.location.ApiClients;
import app.location.UserPreferences;
import app.model.OrgsRespBody.OrganizationItem;
import transitions.ActivityTransitions;
import ui.binding.ItemOrgsJoinBinding;

import java.util.Objects;

public final class OrganizationJoinAdapter extends RecyclerView.Adapter<OrganizationJoinAdapter.OrganizationViewHolder> {
    public final String churchId;
    public ItemOrgsJoinBinding binding;
    /**
     * Positions in onBindViewHolder and getItemCount index this differ's current list.
     */
    public final AsyncListDiffer<OrganizationItem> differ = new AsyncListDiffer<>(this, new OrganizationDiffCallback());
    public ApiService api;
    public Context context;

    public OrganizationJoinAdapter(String str) {
        this.churchId = str;
    }

    @Override
    public void onBindViewHolder(OrganizationViewHolder holder, int position) {
        OrganizationItem organizationItem = this.differ.getCurrentList().get(position);
        ItemOrgsJoinBinding itemBinding = holder.binding;
        itemBinding.listOrganizationName.setText(organizationItem.getOrganizationName());
        // Each bind installs a new ActionClickListener holding the organization now at this
        // position.
        itemBinding.listRequestToJoinBtn.setOnClickListener(new ActionClickListener(this, 1, organizationItem));
    }

    @Override
    public OrganizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orgs_join, parent, false);
        // missingId follows the lookup in progress, so the throw below names the first absent
        // view.
        int missingId = R.id.orgName;
        TextView orgName = (TextView) ActivityTransitions.findChildViewById(view, R.id.orgName);
        if (orgName != null) {
            missingId = R.id.requestToJoinBtn;
            MaterialButton requestToJoinBtn = (MaterialButton) ActivityTransitions.findChildViewById(view, R.id.requestToJoinBtn);
            if (requestToJoinBtn != null) {
                LinearLayout layout = (LinearLayout) view;
                this.binding = new ItemOrgsJoinBinding(layout, orgName, requestToJoinBtn);
                Context context = parent.getContext();
                this.context = context;
                // churchId itself is kept; only the local str is replaced.
                String str = this.churchId;
                // Without an explicit id, fall back to the signed-in member's token
                if (str == null) {
                    UserPreferences userPreferences = UserPreferences.Companion.getInstance(context);
                    str = userPreferences.memberToken;
                    // Throws NullPointerException here if no member token is saved.
                    Objects.requireNonNull(str);
                }
                // Runs for every created holder, so api is rebuilt and replaced each time.
                this.api = (ApiService) ApiClients.createAuthenticatedClient(context, str).create(ApiService.class);
                return new OrganizationViewHolder(this.binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This adapter does not override getItemViewType, so all rows share one view type and holders
     * are reused across positions.
     */
    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final class OrganizationViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrgsJoinBinding binding;

        public OrganizationViewHolder(ItemOrgsJoinBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
