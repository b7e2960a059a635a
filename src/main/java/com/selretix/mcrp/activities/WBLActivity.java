/*
 * Lists a range of weekly lessons and searches them as the reader types. onCreate inflates the
 * layout into the shared FavHymnActivityBinding and parses the range. It splits each entry of
 * R.array.wbl on "$" into a WeekInfo and shows the weeks through WeeklyLogAdapter. The text
 * watcher either restores the full list or hands the text to a DispatchRunnable, and
 * onSearchStarted puts wblSearchResultList on screen for a search.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.WeeklyLogAdapter;
import app.database.DispatchRunnable;
import app.model.WeekInfo;
import base.BaseActivity;
import display.EdgeToEdgeHelper;
import kotlin.ranges.CharRange;
import kotlin.text.StringsKt;
import layouts.FavHymnActivityBinding;
import transitions.ActivityTransitions;

/**
 * The weeks of a weekly bible lessons book: entries "start" to "end" (extras, as text) of R.array.wbl.
 * Typed text is searched 100 ms later (DispatchRunnable kind 4) by words or week number; an empty box
 * shows every week again.
 */
public final class WBLActivity extends BaseActivity {
    /** The characters of a week-number query. */
    public static final CharRange digitRange = new CharRange('0', '9');
    /**
     * Built with layout 0, so emptyText is the title bar and searchInputLayout is the search
     * field.
     */
    public FavHymnActivityBinding binding;
    /**
     * All weeks of the range in order, shown again whenever the search box is blank.
     */
    public final ArrayList<WeekInfo> weeks = new ArrayList<>();
    public ArrayList<WeekInfo> wblSearchResultList;
    /**
     * Both bounds are inclusive indexes into R.array.wbl.
     */
    public int searchStartIndex;
    public int searchEndIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_wbl, null, false);
        binding = new FavHymnActivityBinding((RelativeLayout) view, (TextView) find(view, R.id.wbl_title_bar),
                (TextInputLayout) find(view, R.id.wbl_search_input), (RecyclerView) find(view, R.id.wbl_recycler),
                (RelativeLayout) find(view, R.id.top_bar), 0);
        setContentView(view);
        EdgeToEdgeHelper.apply(this, -1, -1);
        // Integer.parseInt throws NumberFormatException when an extra is missing or not a number,
        // so both extras must be sent as decimal text.
        searchStartIndex = Integer.parseInt(getIntent().getStringExtra("start"));
        searchEndIndex = Integer.parseInt(getIntent().getStringExtra("end"));
        wblSearchResultList = new ArrayList<>();
        String[] entries = getResources().getStringArray(R.array.wbl);
        // For start "3" and end "5", entries 3, 4 and 5 become weeks with the ids "3", "4" and
        // "5".
        for (int index = searchStartIndex; index <= searchEndIndex; index++) {
            // split with a String delimiter matches "$" literally, not as a pattern, and limit 0
            // keeps every field.
            List<String> fields = StringsKt.split(entries[index], new String[]{"$"}, false, 0);
            // A week without a lesson has an empty title, and its date is not read.
            weeks.add(new WeekInfo(String.valueOf(index), fields.get(0), fields.get(0).isEmpty() ? "" : fields.get(33)));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new WeeklyLogAdapter(this, weeks));
        EditText editText = ((TextInputLayout) binding.searchInputLayout).getEditText();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringsKt.isBlank(s)) {
                    // A blank box swaps the full list back in at once, with no delay.
                    binding.recyclerView.setAdapter(new WeeklyLogAdapter(WBLActivity.this, weeks));
                    return;
                }
                // Each change posts its own search run, which carries the changed text s and runs
                // 100 ms later on the main thread.
                new Handler(getMainLooper()).postDelayed(new DispatchRunnable(WBLActivity.this, 4, s), 100L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** A search shows its results list, which the search then rebuilds before the list is drawn. */
    public final void onSearchStarted() {
        binding.recyclerView.setAdapter(new WeeklyLogAdapter(this, wblSearchResultList));
    }

    /**
     * Throws NullPointerException carrying the view's resource name when the id is absent, so a
     * required view never comes back null.
     */
    private static View find(View root, int id) {
        View child = ActivityTransitions.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
