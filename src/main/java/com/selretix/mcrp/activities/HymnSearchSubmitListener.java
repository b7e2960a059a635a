/*
 * One of the selector-driven HymnSearchActivity listeners: the 0 branch starts ShowAnthemActivity
 * with an "anthemID" extra and then applies the activity transition, and the other branch runs a
 * search and rearranges the editTextTwo panel group. It reads the activity's binding again before
 * every view change and null-checks each read, so a binding that is unset ends the click at that
 * read.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

/**
 * selector 0 opens "singing_band_anthem". Any other value runs the canticle search on
 * editTextTwo's text and leaves listOne as the visible panel.
 */
public final class HymnSearchSubmitListener implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchSubmitListener(HymnSearchActivity hymnSearchActivity, int i) {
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
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "singing_band_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // String.valueOf turns a null Editable into "null", so searchCanticles always
                    // gets a String. It is called before any view changes, while the panels are
                    // still as the previous click left them.
                    hymnSearchActivity2.searchCanticles(String.valueOf(settingsScreenBinding.editTextTwo.getText()));
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        // Same steps and order as the search branch of HymnSearchClickListener2,
                        // except that searchCanticles replaces searchHymn and listOne, not
                        // listSix, is the panel left showing; 0 is View.VISIBLE and 8 View.GONE.
                        settingsScreenBinding2.editTextTwo.setVisibility(0);
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            settingsScreenBinding3.listSix.setVisibility(8);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.listTwo.setVisibility(8);
                                SettingsScreenBinding settingsScreenBinding5 = hymnSearchActivity2.binding;
                                if (settingsScreenBinding5 != null) {
                                    settingsScreenBinding5.scrollView.setVisibility(8);
                                    SettingsScreenBinding settingsScreenBinding6 = hymnSearchActivity2.binding;
                                    if (settingsScreenBinding6 != null) {
                                        settingsScreenBinding6.listOne.setVisibility(0);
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
                id.j_2.l("binding");
                throw null;
        }
    }
}
