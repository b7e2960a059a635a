/*
 * Closes whichever dialog it is attached to when a button is pressed, with no other effect. It
 * keeps no state, so one instance can serve any number of dialogs.
 */
package com.selretix.mcrp.activities;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
