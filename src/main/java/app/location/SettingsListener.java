/*
 * Dialog click handler with no action: whichever button is pressed, it calls
 * ActivityTransitions.applyExit with the stored context and then dismisses the dialog.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;

public final class SettingsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SettingsListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        id.j_2.f("$ctx", this.context);
        transitions.ActivityTransitions.applyExit(context);
        dialog.dismiss();
    }
}
