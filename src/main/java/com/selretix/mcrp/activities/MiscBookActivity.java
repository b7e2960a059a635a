/*
 * Displays a single book page layout and does nothing else.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;

import base.BaseActivity;

public final class MiscBookActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.selretix.church.R.layout.activity_misc_book_first_page);
    }
}
