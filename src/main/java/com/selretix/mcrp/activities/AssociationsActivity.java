/*
 * Shows two lists filled from two GET endpoints and lets the user reload by pull-to-refresh.
 * onCreate binds the layout by hand, checking each required view in turn, then sets up a
 * non-cancelable progress dialog, one shared list and adapter, a layout manager per RecyclerView,
 * and starts the class fetch. loadClasses and loadOrganizations both refill the same associations
 * list and attach the shared adapter to their own RecyclerView. Because the adapter is shared, the
 * latest successful response decides what every attached list shows.
 */
package com.selretix.mcrp.activities;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretix.church.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapters.ClassMemberContactsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import app.ui.click.BackClickListener;
import app.location.ApiClients;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import ui.binding.RadioListBinding;
import app.model.ChurchOrgData;
import app.model.ClassMembers;
import app.color.RefreshListener;
import transitions.ActivityTransitions;

public final class AssociationsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until every lookup in onCreate succeeds; the null check after the lookups depends on
     * that.
     */
    public RadioListBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Shared by both RecyclerViews through the single adapter; each load clears and refills this
     * same object rather than assigning a new list, then notifies the adapter.
     */
    public ArrayList<ClassMembers> associations;
    public ClassMemberContactsAdapter adapter;
    /**
     * Separate managers are needed because a LayoutManager can belong to only one RecyclerView at
     * a time.
     */
    public LinearLayoutManager classLayoutManager;
    public LinearLayoutManager orgLayoutManager;

    /**
     * Retrofit resolves this relative path against the base URL of the client built in loadClasses
     * and converts the body to ChurchOrgData.
     */
    public interface ClassAttendanceService {
        @GET("api/membership/class-attendance")
        Call<ChurchOrgData> fetchClassAttendance();
    }

    /**
     * Same response type as the class service; loadOrganizations reads its organization list
     * instead of the class list.
     */
    public interface OrganizationAttendanceService {
        @GET("api/membership/organization-attendance")
        Call<ChurchOrgData> fetchOrganizationAttendance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its views, reporting the first one that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_associations, null, false);
        // missingId always holds the id of the view being checked, so when a lookup returns null
        // the error below names that view. Example: if mClass_recycler is absent, missingId has
        // just become that id, the nested ifs stop, binding stays null and the message names
        // mClass_recycler.
        int missingId = R.id.content_type;
        if (ActivityTransitions.findChildViewById(view, R.id.content_type) != null) {
            missingId = R.id.mClass_btn;
            RadioButton firstRadio = (RadioButton) ActivityTransitions.findChildViewById(view, R.id.mClass_btn);
            if (firstRadio != null) {
                missingId = R.id.mClass_recycler;
                RecyclerView firstList = (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.mClass_recycler);
                if (firstList != null) {
                    missingId = R.id.mOrg_btn;
                    RadioButton secondRadio = (RadioButton) ActivityTransitions.findChildViewById(view, R.id.mOrg_btn);
                    if (secondRadio != null) {
                        missingId = R.id.mOrg_recycler;
                        RecyclerView secondList = (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.mOrg_recycler);
                        if (secondList != null) {
                            missingId = R.id.pullRefresh;
                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ActivityTransitions.findChildViewById(view, R.id.pullRefresh);
                            if (refresh != null) {
                                missingId = R.id.top_bar;
                                // content_type and top_bar are only checked for presence; neither
                                // is passed to the binding.
                                if (ActivityTransitions.findChildViewById(view, R.id.top_bar) != null) {
                                    // The inflated root must be a RelativeLayout or this cast
                                    // throws.
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    binding = new RadioListBinding(rootLayout, firstRadio, firstList, secondRadio, secondList, refresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);
        EdgeToEdgeHelper.apply(this, -1, -1);
        try {
            // Any exception from the orientation request is ignored so the rest of the setup still
            // runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // Ignore exception
        }

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so the user cannot dismiss it; only the load callbacks do.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");

        associations = new ArrayList<>();
        adapter = new ClassMemberContactsAdapter(this, associations);
        classLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orgLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.firstList.setLayoutManager(classLayoutManager);
        binding.secondList.setLayoutManager(orgLayoutManager);

        // Only classes are fetched at start; the first list receives the adapter once a reply
        // arrives, and gets none on failure.
        loadClasses();

        binding.firstRadio.setOnClickListener(new BackClickListener(1, this));
        binding.secondRadio.setOnClickListener(new ClickHandler(0, this));
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.methodist_blue));
        binding.refresh.setOnRefreshListener(new RefreshListener(4, this));
    }

    public final void loadClasses() {
        try {
            // Shown before the asynchronous call and dismissed in both callbacks, so success and
            // failure each close it.
            progressDialog.show();
            ApiClients.createStrapiClient(this)
                    .create(ClassAttendanceService.class)
                    .fetchClassAttendance()
                    .enqueue(new Callback<ChurchOrgData>() {
                        @Override
                        public void onResponse(Call<ChurchOrgData> call, Response<ChurchOrgData> response) {
                            progressDialog.dismiss();
                            binding.refresh.setRefreshing(false);
                            // Example: a successful reply with three classes empties the list,
                            // even if it held five organizations, and leaves just those three.
                            if (response.isSuccessful() && response.body() != null) {
                                List<ClassMembers> classList = response.body().getClass_list();
                                // A null class list counts as an empty one.
                                if (classList == null) classList = new ArrayList<>();
                                if (associations != null) {
                                    associations.clear();
                                    associations.addAll(classList);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // Attached even when the reply was unsuccessful, in which case the
                            // list shows whatever associations held before.
                            binding.firstList.setAdapter(adapter);
                        }

                        @Override
                        public void onFailure(Call<ChurchOrgData> call, Throwable t) {
                            // Network or conversion failures stop both spinners but change neither
                            // the list nor the adapter.
                            progressDialog.dismiss();
                            binding.refresh.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadOrganizations() {
        try {
            progressDialog.show();
            ApiClients.createStrapiClient(this)
                    .create(OrganizationAttendanceService.class)
                    .fetchOrganizationAttendance()
                    .enqueue(new Callback<ChurchOrgData>() {
                        @Override
                        public void onResponse(Call<ChurchOrgData> call, Response<ChurchOrgData> response) {
                            progressDialog.dismiss();
                            binding.refresh.setRefreshing(false);
                            if (response.isSuccessful() && response.body() != null) {
                                // Same flow as loadClasses, but reads the organization list and
                                // attaches the adapter to the second RecyclerView.
                                List<ClassMembers> orgList = response.body().getMy_org_list();
                                if (associations != null) {
                                    associations.clear();
                                    // A null organization list counts as empty, so a reply without
                                    // one clears the shown entries.
                                    if (orgList == null) orgList = new ArrayList<>();
                                    associations.addAll(orgList);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // As in loadClasses, the adapter is attached whether or not the reply
                            // succeeded.
                            binding.secondList.setAdapter(adapter);
                        }

                        @Override
                        public void onFailure(Call<ChurchOrgData> call, Throwable t) {
                            // Leaves associations and both lists as they were.
                            progressDialog.dismiss();
                            binding.refresh.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
