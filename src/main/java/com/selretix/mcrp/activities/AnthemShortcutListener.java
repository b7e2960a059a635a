/*
 * Opens one of three anthem pages from HymnSearchActivity, picked by the selector given at
 * construction. Each click builds an explicit Intent for ShowAnthemActivity that carries the
 * anthem key under the extra "anthemID". It starts that Intent from the stored activity and only
 * then calls ActivityTransitions.applyTransition on the same activity.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import transitions.ActivityTransitions;

public final class AnthemShortcutListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    /**
     * 0 opens "ghana_choir_anthem" and 1 opens "women_fell_anthem"; every other value, negative
     * ones included, falls to the default and opens "youth_anthem".
     */
    public final int selector;

    public AnthemShortcutListener(HymnSearchActivity hymnSearchActivity, int i) {
        this.selector = i;
        this.activity = hymnSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                HymnSearchActivity hymnSearchActivity = this.activity;
                int i = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity);
                // Every anthem listener in this package uses the same extra key "anthemID", so
                // ShowAnthemActivity reads one key whichever button opened it.
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "ghana_choir_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            case 1:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                hymnSearchActivity2.startActivity(new Intent(hymnSearchActivity2, ShowAnthemActivity.class).putExtra("anthemID", "women_fell_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity2);
                return;
            default:
                HymnSearchActivity hymnSearchActivity3 = this.activity;
                int i3 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity3);
                hymnSearchActivity3.startActivity(new Intent(hymnSearchActivity3, ShowAnthemActivity.class).putExtra("anthemID", "youth_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity3);
                return;
        }
    }
}
