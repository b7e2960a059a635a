/*
 * Routes a list-item click by type. Type 0 opens a hymn through LentDetailsActivity; any other
 * value opens news details through GuestNewsAdapter.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import app.adapters.GuestNewsAdapter;
import app.model.DataItem;

/**
 * Click listener for list items; {@code type} selects which handler runs.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Parameters come as target, type, argument. For type 0, target must be the hymn string and
     * argument the activity; otherwise the casts in onClick fail.
     */
    public ItemClickListener(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.type) {
            case 0:
                LentDetailsActivity.openHymn((String) target, (LentDetailsActivity) argument);
                return;
            default:
                GuestNewsAdapter newsAdapter = (GuestNewsAdapter) target;
                DataItem dataItem = (DataItem) argument;
                id.j_2.f("this$0", newsAdapter);
                newsAdapter.openNewsDetails(dataItem);
                return;
        }
    }
}
