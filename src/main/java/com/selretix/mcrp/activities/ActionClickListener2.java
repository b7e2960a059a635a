/*
 * Runs one of three click actions, picked by the kind code given at construction. The two stored
 * objects are cast according to that code, so objects of the wrong type throw ClassCastException.
 * Kind 0 passes a string and a LentDetailsActivity to the static openHymn. Kind 1 has a
 * GuestNewsAdapter open details for a DataItem. Any other kind either opens WblDetailsActivity for
 * a WeekInfo through the WeeklyLogAdapter's context or shows a message dialog.
 */
package com.selretix.mcrp.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.adapters.GuestNewsAdapter;
import app.adapters.WeeklyLogAdapter;
import app.model.DataItem;
import app.model.WeekInfo;
import app.location.MessageDialogs;
import transitions.ActivityTransitions;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 or 1 goes to the default branch, so 2, 5
     * and -1 all act the same.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        int i = this.kind;
        Object argument = this.second;
        Object target = this.first;
        switch (i) {
            case 0:
                String str = (String) target;
                LentDetailsActivity lentDetailsActivity = (LentDetailsActivity) argument;
                LentDetailsActivity.openHymn(str, lentDetailsActivity);
                return;
            case 1:
                GuestNewsAdapter newsAdapter = (GuestNewsAdapter) target;
                DataItem dataItem = (DataItem) argument;
                Intrinsics.checkNotNullParameter(newsAdapter, "");
                newsAdapter.openNewsDetails(dataItem);
                return;
            default:
                WeekInfo weekInfo = (WeekInfo) target;
                WeeklyLogAdapter weeklyLogAdapter = (WeeklyLogAdapter) argument;
                // A null week or adapter throws NullPointerException here, before any navigation.
                Intrinsics.checkNotNullParameter(weekInfo, "");
                Intrinsics.checkNotNullParameter(weeklyLogAdapter, "");
                String wblTitle = weekInfo.getWblTitle();
                // A null title throws NullPointerException, so only an empty title reaches the
                // dialog branch.
                Intrinsics.checkNotNull(wblTitle);
                boolean hasTitle = wblTitle.length() > 0;
                Context context = weeklyLogAdapter.context;
                if (hasTitle) {
                    Intent intent = new Intent(context, WblDetailsActivity.class);
                    // The week number is sent as a string under key wblID, e.g. week 7 becomes
                    // "7".
                    intent.putExtra("wblID", String.valueOf(weekInfo.getWeekNumber()));
                    context.startActivity(intent);
                    // Runs after startActivity so the transition applies to the launch just
                    // requested.
                    ActivityTransitions.applyTransition(context);
                    return;
                }
                MessageDialogs.instance.showMessage(weeklyLogAdapter.context, "Null", "This week's lesson is not yet available \u23f3", null);
                return;
        }
    }
}
