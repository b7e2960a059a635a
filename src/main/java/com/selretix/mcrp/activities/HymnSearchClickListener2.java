/*
 * Shares its shape with the other selector-based HymnSearchActivity listeners: the 0 branch starts
 * ShowAnthemActivity with an "anthemID" extra and then applies the activity transition, and the
 * default branch drives the search panels. In the default branch the activity's binding field is
 * read again before every view change, and each read is null-checked, so a binding that is unset
 * stops the click at the first missing read.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import ui.binding.SettingsScreenBinding;
import transitions.ActivityTransitions;

/**
 * selector 0 opens "brigade_anthem". Any other value runs the hymn search on editTextTwo's text
 * and leaves listSix as the visible panel.
 */
public final class HymnSearchClickListener2 implements View.OnClickListener {
    public final HymnSearchActivity activity;
    public final int selector;

    public HymnSearchClickListener2(HymnSearchActivity hymnSearchActivity, int i) {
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
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "brigade_anthem"));
                ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            default:
                HymnSearchActivity hymnSearchActivity2 = this.activity;
                int i2 = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity2);
                SettingsScreenBinding settingsScreenBinding = hymnSearchActivity2.binding;
                if (settingsScreenBinding != null) {
                    // String.valueOf turns a null Editable into the text "null", so searchHymn
                    // always gets a non-null String; the search is called before any panel is
                    // switched.
                    hymnSearchActivity2.searchHymn(String.valueOf(settingsScreenBinding.editTextTwo.getText()));
                    SettingsScreenBinding settingsScreenBinding2 = hymnSearchActivity2.binding;
                    if (settingsScreenBinding2 != null) {
                        // Visibility values are the View constants: 0 is VISIBLE, 4 INVISIBLE and
                        // 8 GONE, and a GONE view also gives up its layout space.
                        settingsScreenBinding2.editTextTwo.setVisibility(0);
                        SettingsScreenBinding settingsScreenBinding3 = hymnSearchActivity2.binding;
                        if (settingsScreenBinding3 != null) {
                            // The default branches of this listener, HymnSearchSubmitListener,
                            // HymnSearchHideListener and HymnSearchScrollViewListener each end
                            // with exactly one of listSix, listTwo, scrollView and listOne
                            // visible; here it is listSix.
                            settingsScreenBinding3.listSix.setVisibility(0);
                            SettingsScreenBinding settingsScreenBinding4 = hymnSearchActivity2.binding;
                            if (settingsScreenBinding4 != null) {
                                settingsScreenBinding4.listTwo.setVisibility(8);
                                SettingsScreenBinding settingsScreenBinding5 = hymnSearchActivity2.binding;
                                if (settingsScreenBinding5 != null) {
                                    settingsScreenBinding5.scrollView.setVisibility(8);
                                    SettingsScreenBinding settingsScreenBinding6 = hymnSearchActivity2.binding;
                                    if (settingsScreenBinding6 != null) {
                                        settingsScreenBinding6.listOne.setVisibility(8);
                                        return;
                                    }
                                    // Reached only when binding is null at this read; throw null
                                    // follows the call, so the click never goes on with a missing
                                    // binding.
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
