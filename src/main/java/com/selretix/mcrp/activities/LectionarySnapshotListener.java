/*
 * Firebase listener that filters lectionary entries for LectionaryActivity each time the watched
 * data changes. The activity's lectionaries list is cleared and refilled with the entries whose
 * theme or date matches the query given at construction, and the adapter is notified once at the
 * end. The live search box text only decides whether filtering runs at all.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.j_2;
import kotlin.text.StringsKt;
import app.model.Lectionary;

public final class LectionarySnapshotListener implements ValueEventListener {
        public final LectionaryActivity activity;
        public final String query;

        public LectionarySnapshotListener(LectionaryActivity lectionaryActivity, String query) {
            this.activity = lectionaryActivity;
            this.query = query;
        }

        @Override
        public final void onCancelled(DatabaseError error) {
            j_2.f("error", error);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public final void onDataChange(DataSnapshot value) {
            j_2.f("snapshot", value);
            EditText editText = activity.binding.searchLayout.getEditText();
            // When the layout has no EditText, String.valueOf(null) yields "null", which is not
            // empty, so filtering still goes ahead.
            String searchText = String.valueOf(editText != null ? editText.getText() : null);
            // An empty search box leaves the list as it was; the match below still uses the stored
            // query, not this text.
            if (j_2.a(searchText, "")) {
                return;
            }
            ArrayList array = activity.lectionaries;
            if (array != null) {
                array.clear();
            }
            for (DataSnapshot change : value.getChildren()) {
                Lectionary data = change.getValue(Lectionary.class);
                j_2.c(data);
                String date = data.getLecdate();
                String theme = data.getLectheme();

                // An entry is kept when its theme or its date contains query, ignoring case.
                if (StringsKt.contains(theme, query, true) || StringsKt.contains(date, query, true)) {
                    ArrayList arrayList = activity.lectionaries;
                    if (arrayList != null) {
                        arrayList.add(data);
                    }
                    RecyclerView recyclerView = (RecyclerView) activity.binding.recyclerView;
                    j_2.e("lectionaryRecyclerview", recyclerView);
                    // The layout animation runs once per matching entry; for example, three
                    // matches run it three times.
                    LectionaryActivity.runLayoutAnimation(activity, recyclerView);
                }
            }
            if (activity.adapter != null) {
                // A single notify after the loop covers both the clear and all the additions.
                activity.adapter.notifyDataSetChanged();
            }
            return;
        }
    }
