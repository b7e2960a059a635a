/*
 * A click listener that stores a selector at construction. In both branches, onClick returns
 * without starting anything or changing any view.
 */
package com.selretix.mcrp.activities;

import android.view.View;

public final class OldUsrRstPwdClickListener implements View.OnClickListener {
    public final int which;

    public OldUsrRstPwdClickListener(int i) {
        this.which = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                return;
            default:
                int mode = OldUsrRstPwdActivity.defaultMode;
                return;
        }
    }
}
