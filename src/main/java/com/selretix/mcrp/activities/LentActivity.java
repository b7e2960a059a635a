package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import transitions.ActivityTransitions;
import app.model.Lent;
import b4.DispatchRunnable;
import ui.binding.RecyclerPanelBinding;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import id.j_2;
import md.c_2;
import pd.o_2;
import app.adapters.LentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the entries of R.array.lent in a two-column grid, with a search box that reloads the full
 * list when cleared and otherwise hands the typed text to a delayed task.
 */
public final class LentActivity extends BaseActivity {
    public ArrayList items;

    public LentAdapter adapter;

    public final c_2 digitRange = new c_2('0', '9');

    public static final int DEFAULT_INDEX;

    public RecyclerPanelBinding binding;

    /**
     * Clears the shared list and rebuilds it from entries 1 to 40 of R.array.lent. Any exception
     * ends the load quietly and keeps whatever entries were added before it. When that happens,
     * the adapter is not notified.
     */
    public final void loadLentEntries() {
        try {
            ArrayList arrayList = this.items;
            // The list is created in onCreate before the first load. If it is still null, the
            // resource is read but nothing is stored.
            if (arrayList != null) {
                arrayList.clear();
            }
            String[] stringArray = this.getResources().getStringArray(com.selretix.church.R.array.lent);
            j_2.e("getStringArray(...)", stringArray);
            // Each entry holds "$"-separated fields: index 0 is the title, index 6 the begin date.
            for (int i = 1; i < 41; i++) {
                // Index 0 is never read. The array needs at least 41 entries; with fewer, the
                // out-of-range read ends the load after the entries before it.
                String str = stringArray[i];
                j_2.c(str);
                List list = o_2.v0(str, new String[]{"$"});
                String str2 = (String) list.get(0);
                // Field 6 is read only for an entry with a non-empty title. An untitled entry gets
                // an empty begin date, while a titled entry with fewer than seven fields throws.
                boolean hasTitle = str2.length() > 0;
                String beginDate = "";
                if (hasTitle) {
                    beginDate = (String) o_2.v0(str, new String[]{"$"}).get(6);
                }
                ArrayList items = this.items;
                if (items != null) {
                    // The id is the array position as text, so entry 7 gets "7".
                    items.add(new Lent(String.valueOf(i), str2, beginDate));
                }
            }
            LentAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Required views are checked one by one, and i always holds the id being checked, so the
        // final exception names the first missing view.
        View inflate = this.getLayoutInflater().inflate(com.selretix.church.R.layout.activity_lent, null, false);
        int i = com.selretix.church.R.id.lent_search_recycler;
        RecyclerView recyclerView = (RecyclerView) ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_search_recycler);
        if (recyclerView != null) {
            i = com.selretix.church.R.id.lent_title_bar;
            if (((TextView) ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_title_bar)) != null) {
                i = com.selretix.church.R.id.search_input_lent;
                TextInputLayout textInputLayout = (TextInputLayout) ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.search_input_lent);
                if (textInputLayout != null) {
                    i = com.selretix.church.R.id.top_bar;
                    if (((RelativeLayout) ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.top_bar)) != null) {
                        this.binding = new RecyclerPanelBinding(
                                (RelativeLayout) inflate, recyclerView, textInputLayout);
                        this.setContentView((RelativeLayout) inflate);
                        try {
                            // 1 requests portrait. If the request throws, it is ignored and setup
                            // continues.
                            this.setRequestedOrientation(1);
                        } catch (Exception unused) {
                        }
                        EdgeToEdgeHelper.apply(this, -1, -1);
                        // The list must exist before the adapter, because the adapter is given
                        // this same list and loadLentEntries later fills it in place.
                        this.items = new ArrayList();
                        this.adapter = new LentAdapter(this, this.items);
                        RecyclerPanelBinding binding = this.binding;
                        if (binding == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        // Two columns.
                        GridLayoutManager manager = new GridLayoutManager(this, 2);
                        binding.recyclerView.setLayoutManager(manager);
                        binding = this.binding;
                        if (binding == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        binding.recyclerView.setAdapter(this.adapter);
                        // Loaded after the adapter is attached, so the data-change notice reaches
                        // the visible recycler.
                        this.loadLentEntries();
                        binding = this.binding;
                        if (binding == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        TextView editText = ((TextInputLayout) binding.container).getEditText();
                        j_2.c(editText);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public final void afterTextChanged(Editable editable) {
                            }

                            @Override
                            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                            }

                            @Override
                            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                LentActivity activity = LentActivity.this;
                                RecyclerPanelBinding panelBinding = activity.binding;
                                if (panelBinding == null) {
                                    j_2.l("binding");
                                    throw null;
                                }
                                EditText searchText = ((TextInputLayout) panelBinding.container).getEditText();
                                j_2.c(searchText);
                                // An empty box restores the full list at once. Any other text is
                                // handed on 100 ms later on the main looper, and earlier delayed
                                // tasks are never cancelled, so each keystroke schedules its own.
                                if (j_2.a(searchText.getText().toString(), "")) {
                                    activity.loadLentEntries();
                                    return;
                                }
                                new Handler(activity.getMainLooper())
                                        .postDelayed(new DispatchRunnable(activity, 5, charSequence), 100L);
                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is absent. The message carries the resource name of id
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBackPressed() {
        // The activity finishes before the exit animation call and before the superclass handles
        // back.
        this.finish();
        ActivityTransitions.applyExit(this);
        super.onBackPressed();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
