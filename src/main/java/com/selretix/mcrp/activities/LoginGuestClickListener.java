/*
 * Click listener whose onClick only reads LoginGuestActivity.INITIAL_STATE into a local and does
 * nothing else.
 */
package com.selretix.mcrp.activities;

import android.view.View;

public final class LoginGuestClickListener implements View.OnClickListener {
    public LoginGuestClickListener() {}

    @Override
    public final void onClick(View view) {
        int INITIAL_STATE = LoginGuestActivity.INITIAL_STATE;
    }
}
