/*
 * TimerTask that asks GuestActivity to refresh its news list. run executes on the Timer's
 * background thread, so it posts refreshNews to newsRecycler, which runs it on the UI thread.
 */
package com.selretix.mcrp.activities;

import java.util.TimerTask;

import ui.binding.GuestActivityBinding;
import id.j_2;

public final class GuestBindingRefreshTask extends TimerTask {
    public static final int DEFAULT_KEY = 0;
    public final GuestActivity activity;

    public GuestBindingRefreshTask(GuestActivity guestActivity) {
        this.activity = guestActivity;
    }

    @Override
    public final void run() {
        GuestActivity guestActivity = activity;

        GuestActivityBinding binding = guestActivity.binding;
        if (binding != null) {
            binding.newsRecycler
                    .post(guestActivity::refreshNews);
        } else {
            j_2.l("binding");
            throw null;
        }
    }
}
