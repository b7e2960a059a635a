/*
 * Closes the dialog and then finishes the given EditMemOrgActivity when a button is pressed, the
 * same steps as action 0 of the multi-action dialog listeners.
 */
package com.selretix.mcrp.activities;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnClickListener {
    public final EditMemOrgActivity activity;

    public FinishOnDismissListener(EditMemOrgActivity editMemOrgActivity) {
        this.activity = editMemOrgActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditMemOrgActivity editMemOrgActivity = this.activity;
        id.j_2.f("this$0", editMemOrgActivity);
        dialogInterface.dismiss();
        editMemOrgActivity.finish();
    }
}
