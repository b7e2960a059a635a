/*
 * Lectionary list with a search box, fed from the "Lectionary" node of the Firebase Realtime
 * Database. onCreate builds the binding, shows the progress bar, adds a text watcher, creates the
 * list and its adapter, and calls fetchLectionary. fetchLectionary detaches the stored listeners
 * and attaches one ordered by "lecid", which rebuilds the list on each change while the search box
 * is empty. Typing non-empty text also attaches a LectionarySnapshotListener on a "lecdate" query,
 * held in searchListener. The two listener fields are the state each fetch clears before attaching
 * a new one.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.adapters.LectionaryAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import ui.binding.LectionaryBinding;
import com.selretix.church.R;
import kotlin.jvm.internal.Intrinsics;
import app.model.Lectionary;
import display.EdgeToEdgeHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class LectionaryActivity extends base.BaseActivity {
    public LectionaryBinding binding;

    /**
     * Rows shown by the adapter; onCreate creates this list before the first fetch, since
     * onDataChange requires it to be non-null.
     */
    public ArrayList lectionaries;

    /**
     * Built over lectionaries in onCreate; onDataChange notifies it once the list has been
     * rebuilt.
     */
    public LectionaryAdapter adapter;

    /** The list's and the search's listeners: each fetch or search replaces its own, so none stack up. */
    public ValueEventListener listListener, searchListener;

    /**
     * Loads the fall-down layout animation, makes the adapter rebind every row, and schedules the
     * animation so it plays on the next layout pass; checkNotNull throws if the recycler has no
     * adapter yet.
     */
    public static final void runLayoutAnimation(LectionaryActivity activity, RecyclerView recyclerView) {
        LayoutAnimationController lectionaryAnimationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(lectionaryAnimationController);
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter2);
        adapter2.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * A query error stops the spinner with its message, and any exception while building the query
     * is swallowed. A failure leaves the list unchanged.
     */
    public final void fetchLectionary() {
        try {
            // The database refuses a null listener, as there is on the first fetch and before a search.
            if (listListener != null) FirebaseDatabase.getInstance().getReference().child("Lectionary").removeEventListener(listListener);
            if (searchListener != null) FirebaseDatabase.getInstance().getReference().child("Lectionary").removeEventListener(searchListener);
            // The new listener is stored in listListener as it is attached, so the next fetch can
            // detach it.
            FirebaseDatabase.getInstance()
                    .getReference()
                    .child("Lectionary").orderByChild("lecid")
                    .addValueEventListener(listListener = new ValueEventListener() {

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // A refused or cancelled read stops the spinner and says so.
                            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                            Toast.makeText(LectionaryActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // While the search box holds text, the search's listener fills the list.
                            if (!Intrinsics.areEqual(binding.searchLayout.getEditText().getText().toString(), "")) {
                                return;
                            }
                            // The list is cleared and then refilled from the full snapshot, so
                            // each rebuild matches the current node instead of adding to earlier
                            // results.
                            ArrayList arrayList = lectionaries;
                            if (arrayList != null) {
                                arrayList.clear();
                            }

                            // The animation reruns inside this loop; the progress bar is hidden in
                            // it and, for a result with no children, after it.
                            for (DataSnapshot node : snapshot.getChildren()) {
                                // Each child is mapped to Lectionary; a child with no value gives
                                // null and checkNotNull throws inside the callback, outside the
                                // try in fetchLectionary, which only covers attaching the
                                // listener.
                                Object lectionary = node.getValue(Lectionary.class);
                                ArrayList arrayList2 = lectionaries;
                                Intrinsics.checkNotNull(arrayList2);
                                Intrinsics.checkNotNull(lectionary);
                                arrayList2.add((Lectionary) lectionary);
                                LectionaryBinding lectionaryBinding = binding;
                                if (lectionaryBinding != null) {
                                    ((ProgressBar) lectionaryBinding.progressBar).setVisibility(View.GONE);
                                    LectionaryBinding lectionaryBinding2 = binding;
                                    if (lectionaryBinding2 != null) {
                                        RecyclerView recyclerView = (RecyclerView) lectionaryBinding2.recyclerView;
                                        LectionaryActivity lectionaryActivity = LectionaryActivity.this;
                                        LectionaryActivity.runLayoutAnimation(lectionaryActivity, recyclerView);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);

                            // The adapter is notified after the loop, so the final list is drawn
                            // even for a snapshot with no children; three children, for example,
                            // run the animation three times and then notify once more.
                            LectionaryAdapter lectionaryAdapter = adapter;
                            Intrinsics.checkNotNull(lectionaryAdapter);
                            lectionaryAdapter.notifyDataSetChanged();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed, and the activity stays open with whatever was
        // built before the failure.
        try {
            super.onCreate(savedInstanceState);
            LectionaryBinding inflate = LectionaryBinding.inflate(getLayoutInflater());
            binding = inflate;

            setContentView(binding.root);
            EdgeToEdgeHelper.apply(this, -1, -1);
            // A failed portrait request is printed and setup goes on.
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LectionaryBinding lectionaryBinding = binding;
            if (lectionaryBinding != null) {
                ((ProgressBar) lectionaryBinding.progressBar).setVisibility(View.VISIBLE);
                LectionaryBinding lectionaryBinding2 = binding;
                if (lectionaryBinding2 != null) {
                    // getEditText can return null, so checkNotNull throws if the search layout
                    // holds no EditText.
                    EditText editText = lectionaryBinding2.searchLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Runs on every edit, including deletions; when the box becomes empty,
                            // the full list is loaded again.
                            LectionaryBinding lectionaryBinding3 = binding;
                            if (lectionaryBinding3 != null) {
                                EditText editText = lectionaryBinding3.searchLayout.getEditText();
                                Intrinsics.checkNotNull(editText);
                                if (Intrinsics.areEqual((Object) editText.getText().toString(), (Object) "")) {
                                    LectionaryActivity.this.fetchLectionary();
                                    return;
                                }
                                LectionaryBinding lectionaryBinding5 = binding;
                                if (lectionaryBinding5 != null) {
                                    ((RecyclerView) lectionaryBinding5.recyclerView).setVisibility(View.VISIBLE);
                                    // The earlier listeners are replaced first (the list's new one
                                    // waits while the box holds text). Then the "lecdate" query
                                    // with the lowered text is attached through
                                    // LectionarySnapshotListener.
                                    LectionaryActivity.this.fetchLectionary();

                                    // Lowercased with Locale.ROOT so the result does not depend on
                                    // the device language; typing "Advent", for example, searches
                                    // with "advent".
                                    String lowerCase = String.valueOf(s).toLowerCase(Locale.ROOT);
                                    // Errors while attaching the search listener are dropped, and
                                    // the list is left as it was.
                                    try {
                                        FirebaseDatabase.getInstance()
                                                .getReference()
                                                .child("Lectionary").orderByChild("lecdate")
                                                .addValueEventListener(searchListener = new LectionarySnapshotListener(LectionaryActivity.this, lowerCase));
                                    } catch (Exception e) {
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    View findViewById = findViewById(R.id.fab);
                    ImageView imageView = (ImageView) findViewById;
                    View findViewById2 = findViewById(R.id.lectionary_recyclerview);
                    RecyclerView recyclerView = (RecyclerView) findViewById2;
                    LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    // The list and adapter are created before fetchLectionary because onDataChange
                    // checks both for null.
                    lectionaries = new ArrayList();
                    adapter = new LectionaryAdapter(this,  lectionaries);
                    layoutManager.setReverseLayout(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                    // The progress bar shown above stays visible until the first data or error
                    // callback arrives.
                    fetchLectionary();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The shared exit helper runs before the default back handling finishes the activity.
        transitions.ActivityTransitions.applyExit(this);
        super.onBackPressed();
    }
}
