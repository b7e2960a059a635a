/*
 * Click listener that reads OTPActivity.DEFAULT_FLAG into a local on each click and changes
 * nothing else.
 */
package com.selretix.mcrp.activities;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public OtpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = OTPActivity.DEFAULT_FLAG;
    }
}
