/*
 * Selector-driven click handler for HymnSearchActivity: 0 opens the "girls_fell_anthem" page
 * through ShowAnthemActivity and the activity transition, and any other value switches the search
 * panels without running a search. The default branch reads the activity's binding again before
 * each of its five view changes and stops at the first null read.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

public final class HymnSearchHideListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchHideListener(HymnSearchActivity hymnSearchActivity, int i) {
        this.selector = i;
        this.activity = hymnSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                HymnSearchActivity hymnSearchActivity = this.activity;
                int i = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity);
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "girls_fell_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // 4 is View.INVISIBLE, so editTextTwo disappears but keeps its layout space,
                    // unlike the GONE (8) used for the lists; no other listener here uses
                    // INVISIBLE.
                    settingsScreenBinding.editTextTwo.setVisibility(4);
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        settingsScreenBinding2.listSix.setVisibility(8);
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            // listTwo is the one panel left visible (0); listSix, scrollView and
                            // listOne are all set to GONE, matching the one-visible-panel pattern
                            // of the other editTextTwo listeners.
                            settingsScreenBinding3.listTwo.setVisibility(0);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.scrollView.setVisibility(8);
                                SettingsScreenBinding settingsScreenBinding5 = hymnSearchActivity2.binding;
                                if (settingsScreenBinding5 != null) {
                                    settingsScreenBinding5.listOne.setVisibility(8);
                                    return;
                                }
                                // Reached only when binding is null at this read; throw null
                                // follows, so no later view change runs.
                                id.j_2.l("binding");
                                throw null;
                            }
                            id.j_2.l("binding");
                            throw null;
                        }
                        id.j_2.l("binding");
                        throw null;
                    }
                    id.j_2.l("binding");
                    throw null;
                }
                id.j_2.l("binding");
                throw null;
        }
    }
}
