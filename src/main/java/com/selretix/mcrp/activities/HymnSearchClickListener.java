/*
 * Click handling for HymnSearchActivity, with three behaviors chosen by the constructor's
 * position. Position 0 hides the keyboard and opens FavHymnActivity with no transition. Position 1
 * opens ShowAnthemActivity for one fixed anthem with the shared transition. Any other position
 * rearranges four views of the activity's SettingsScreenBinding, which is read from the activity
 * at click time.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import transitions.ActivityTransitions;
import ui.binding.SettingsScreenBinding;
import id.j_2;
import app.location.NetworkUtils;

public final class HymnSearchClickListener implements View.OnClickListener {
    /**
     * 0 and 1 each have their own branch. Every other value, such as 2 or -1, takes the visibility
     * branch.
     */
    public final int position;
    public final HymnSearchActivity activity;

    public HymnSearchClickListener(HymnSearchActivity activity, int idx) {
        this.position = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                HymnSearchActivity hymnSearchActivity = activity;
                int defaultValue = HymnSearchActivity.defaultValue;

                j_2.f("this$0", hymnSearchActivity);

                NetworkUtils.hideKeyboard(hymnSearchActivity);

                Intent intent = new Intent(hymnSearchActivity, FavHymnActivity.class);
                hymnSearchActivity.startActivity(intent);

                break;
            case 1:
                HymnSearchActivity hymnSearchActivity1 = activity;
                int i2 = HymnSearchActivity.defaultValue;

                j_2.f("this$0", hymnSearchActivity1);

                // The anthemID extra is the fixed string men_fell_anthem, so this branch always
                // opens that one anthem.
                Intent intent1 = new Intent(hymnSearchActivity1, ShowAnthemActivity.class)
                        .putExtra("anthemID", "men_fell_anthem");
                hymnSearchActivity1.startActivity(intent1);

                ActivityTransitions.applyTransition(hymnSearchActivity1);

                break;
            default:
                int i3 = HymnSearchActivity.defaultValue;
                HymnSearchActivity hymnSearchActivity2 = activity;

                j_2.f("this$0", hymnSearchActivity2);

                // Each of the four steps re-reads binding and checks it, ending at throw null if
                // it is null. The first check runs before any view changes.
                SettingsScreenBinding binding = hymnSearchActivity2.binding;
                if (binding != null) {
                    // 4, 8 and 0 are View.INVISIBLE, GONE and VISIBLE. editTextOne keeps its
                    // layout space, while listFive and listThree give theirs up.
                    binding.editTextOne.setVisibility(4);
                } else {
                    j_2.l("binding");
                    throw null;
                }

                SettingsScreenBinding binding2 = hymnSearchActivity2.binding;
                if (binding2 != null) {
                    binding2.listFive.setVisibility(8);
                } else {
                    j_2.l("binding");
                    throw null;
                }

                SettingsScreenBinding binding3 = hymnSearchActivity2.binding;
                if (binding3 != null) {
                    // After this branch, listFour is the only one of the three lists shown:
                    // listFive and listThree are GONE, and editTextOne is INVISIBLE.
                    binding3.listFour.setVisibility(0);
                } else {
                    j_2.l("binding");
                    throw null;
                }

                SettingsScreenBinding binding4 = hymnSearchActivity2.binding;
                if (binding4 != null) {
                    binding4.listThree.setVisibility(8);
                } else {
                    j_2.l("binding");
                    throw null;
                }
        }
    }
}
