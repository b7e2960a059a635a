/*
 * Dialog button listener whose action is fixed by which at construction, not by the button index
 * onClick receives. Case 0 treats the context as a FindActivity, dismisses the dialog and opens
 * the system location source settings. Any other value dismisses the dialog and runs the exit
 * transition on the context.
 */
package com.selretix.mcrp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import transitions.ActivityTransitions;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Context context;

    public LocationSettingsDialogListener(Context context, int i) {
        this.which = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                // For case 0 the context must be a FindActivity; any other context makes this cast
                // throw ClassCastException.
                FindActivity activity = (FindActivity) this.context;
                int mode = FindActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", activity);
                dialogInterface.dismiss();
                Intent chooseIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                activity.startActivity(chooseIntent);
                return;
            }
            default: {
                Context ctx = this.context;
                id.j_2.f("$ctx", ctx);
                dialogInterface.dismiss();
                ActivityTransitions.applyExit(ctx);
                return;
            }
        }
    }
}
