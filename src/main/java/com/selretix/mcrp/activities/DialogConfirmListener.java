/*
 * Closes a screen or runs a callback when a dialog button is pressed, choosing the step by the
 * action code fixed at construction.
 */
package com.selretix.mcrp.activities;

import android.content.DialogInterface;

import transitions.ActivityTransitions;

/**
 * Dialog button handler whose owner type depends on action: 0 is EditMemOrgActivity, 1 is
 * MakePaymentWebActivity, and anything else is an optional kotlin.jvm.functions.Function0 callback.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public DialogConfirmListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                EditMemOrgActivity editMemOrgActivity = (EditMemOrgActivity) this.owner;
                id.j_2.f("this$0", editMemOrgActivity);
                dialogInterface.dismiss();
                // Here the dialog is dismissed before the activity finishes.
                editMemOrgActivity.finish();
                return;
            case 1:
                MakePaymentWebActivity makePaymentWebActivity = (MakePaymentWebActivity) this.owner;
                int i3 = MakePaymentWebActivity.NO_VALUE;
                id.j_2.f("$this_with", makePaymentWebActivity);
                // This case does not dismiss the dialog. It finishes the activity and then applies
                // the exit transition.
                makePaymentWebActivity.finish();
                ActivityTransitions.applyExit(makePaymentWebActivity);
                return;
            default:
                // An owner of another non-null type throws ClassCastException here. A null owner
                // passes the cast, so the click only dismisses.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.owner;
                dialogInterface.dismiss();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
