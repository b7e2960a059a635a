/*
 * Click handler for HymnSearchActivity whose selector chooses between opening the "guild_anthem"
 * page and running the Fante canticle search. In the search branch each view change reads the
 * activity's binding again and checks it for null. The steps run in a fixed order: search first,
 * then show editTextOne, then set the three list panels.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

/**
 * selector 0 opens "guild_anthem". Any other value runs searchFanteCanticles on editTextOne and
 * leaves listThree as the visible panel.
 */
public final class HymnSearchGuildListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchGuildListener(HymnSearchActivity hymnSearchActivity, int i) {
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
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "guild_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // String.valueOf turns a null text into "null", so the search never receives
                    // null.
                    hymnSearchActivity2.searchFanteCanticles(String.valueOf(settingsScreenBinding.editTextOne.getText()));
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE. The search has already been called
                        // on the field's text before editTextOne is made visible here, unlike
                        // HymnSearchSearchListener, which shows the field first.
                        settingsScreenBinding2.editTextOne.setVisibility(0);
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            // editTextOne, listFive, listFour and listThree form a panel group
                            // shared with HymnSearchSearchListener. This branch hides listFive and
                            // listFour, and HymnSearchSearchListener shows listFive and hides the
                            // other two, so neither listener leaves listFour visible.
                            settingsScreenBinding3.listFive.setVisibility(8);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.listFour.setVisibility(8);
                                SettingsScreenBinding settingsScreenBinding5 = hymnSearchActivity2.binding;
                                if (settingsScreenBinding5 != null) {
                                    settingsScreenBinding5.listThree.setVisibility(0);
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
