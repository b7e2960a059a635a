/*
 * Click listener that branches on selector: 0 reads ChurchCodeActivity.DEFAULT_VALUE into a local,
 * any other value reads LoginActivity.DEFAULT_FLAG, and neither branch changes a view or any
 * state.
 */
package com.selretix.mcrp.activities;

import android.view.View;

public final class ActivityTagClickListener implements View.OnClickListener {
    public final int selector;

    public ActivityTagClickListener(int i) {
        this.selector = i;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                int i = ChurchCodeActivity.DEFAULT_VALUE;
                return;
            default:
                int i2 = LoginActivity.DEFAULT_FLAG;
                return;
        }
    }
}
