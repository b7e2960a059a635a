/*
 * One of the HymnSearchActivity listeners that choose their action by a selector fixed at
 * construction; 0 launches ShowAnthemActivity with an "anthemID" extra and then calls
 * ActivityTransitions.applyTransition. The other branch works on the editTextOne group. It reads
 * the activity's binding again before each step and stops at the first null read, so the field is
 * shown before its text is read and searched.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

/**
 * selector 0 opens "sus_wes_anthem". Any other value shows editTextOne, runs searchFanteHymn
 * on its text, and leaves listFive as the visible panel.
 */
public final class HymnSearchSearchListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchSearchListener(HymnSearchActivity hymnSearchActivity, int i) {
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
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "sus_wes_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // 0 is View.VISIBLE. Showing editTextOne before reading its text differs from
                    // HymnSearchGuildListener, which calls its search first and shows the field
                    // after.
                    settingsScreenBinding.editTextOne.setVisibility(0);
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        // String.valueOf turns a null text into "null", so searchFanteHymn never
                        // receives null.
                        hymnSearchActivity2.searchFanteHymn(String.valueOf(settingsScreenBinding2.editTextOne.getText()));
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            // listFive is the only panel of the group set visible here, and
                            // listFour and listThree are set to GONE (8); HymnSearchGuildListener
                            // leaves listThree visible instead.
                            settingsScreenBinding3.listFive.setVisibility(0);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.listFour.setVisibility(8);
                                SettingsScreenBinding settingsScreenBinding5 = hymnSearchActivity2.binding;
                                if (settingsScreenBinding5 != null) {
                                    settingsScreenBinding5.listThree.setVisibility(8);
                                    return;
                                }
                                // Reached only when binding is null at this read; throw null
                                // follows, so no later panel change runs.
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
