/*
 * Click handler for HymnSearchActivity. For selector 0 it opens the "clb_anthem" page through
 * ShowAnthemActivity followed by the activity transition, and for every other selector it shows
 * scrollView in place of the search lists. That branch runs no search; it reads the activity's
 * binding again before each of its five view changes and stops at the first null read.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

public final class HymnSearchScrollViewListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchScrollViewListener(HymnSearchActivity hymnSearchActivity, int i) {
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
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "clb_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // 8 is View.GONE, so editTextTwo is taken out of the layout entirely, whereas
                    // HymnSearchHideListener only makes it INVISIBLE and the search listeners show
                    // it.
                    settingsScreenBinding.editTextTwo.setVisibility(8);
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        // scrollView becomes the single visible panel of the group, and listSix,
                        // listTwo and listOne are all set to GONE below; each step touches a
                        // different view, so their order does not change the final state.
                        settingsScreenBinding2.scrollView.setVisibility(0);
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            settingsScreenBinding3.listSix.setVisibility(8);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.listTwo.setVisibility(8);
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
