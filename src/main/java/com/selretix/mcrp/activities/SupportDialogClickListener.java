/*
 * Dialog button handler on MainActivity that opens the support page. It shows the progress view,
 * dismisses the dialog, starts MakePaymentWebActivity with a "url" extra and applies
 * ActivityTransitions.applyExit. The button index i is never read, so every button wired to this
 * listener does the same.
 */
package com.selretix.mcrp.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.selretix.church.R;
import ui.binding.ActivityMainBinding;
import transitions.ActivityTransitions;

public final class SupportDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SupportDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        int i2 = MainActivity.initialCode;
        id.j_2.f("this$0", mainActivity);
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.progress.setVisibility(0);
            dialogInterface.dismiss();
            Intent intent = new Intent(mainActivity, MakePaymentWebActivity.class);
            // The url is the mcrp_api_base_url string resource with "/support-project/" appended
            // directly.
            intent.putExtra("url", mainActivity.getResources().getString(R.string.mcrp_api_base_url) + "/support-project/");
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                // The progress view is hidden again before startActivity, within the same call
                // that showed it.
                activityMainBinding2.progress.setVisibility(8);
                mainActivity.startActivity(intent);
                ActivityTransitions.applyExit(mainActivity);
                return;
            }
            id.j_2.l("binding");
            throw null;
        }
        id.j_2.l("binding");
        throw null;
    }
}
