/*
 * Closes the dialog and finishes the owning activity when a button is pressed. Action 0 expects an
 * EditMemOrgActivity, and any other value expects a SignUpActivity, which also plays the exit
 * transition.
 */
package com.selretix.mcrp.activities;

import android.content.DialogInterface;

import transitions.ActivityTransitions;

public final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public FinishActivityDialogListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.action = i;
        this.owner = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                androidx.appcompat.app.AppCompatActivity activity = this.owner;
                // The cast checks the owner's type. A mismatch throws ClassCastException before
                // the dialog is dismissed.
                id.j_2.f("this$0", (EditMemOrgActivity) activity);
                dialogInterface.dismiss();
                activity.finish();
                return;
            default:
                androidx.appcompat.app.AppCompatActivity activity2 = this.owner;
                id.j_2.f("this$0", (SignUpActivity) activity2);
                dialogInterface.dismiss();
                activity2.finish();
                // The exit transition is applied after finish, and only in this branch.
                ActivityTransitions.applyExit(activity2);
                return;
        }
    }
}
