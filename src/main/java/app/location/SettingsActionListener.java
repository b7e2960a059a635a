/*
 * On any button click, this calls ActivityTransitions.applyExit with the context, runs the given
 * no-argument function, and then closes the dialog; the clicked button index is not used.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;

public final class SettingsActionListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final kotlin.jvm.functions.Function0 action;

    public SettingsActionListener(Context context, kotlin.jvm.functions.Function0 action) {
        super();
        this.context = context;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        id.j_2.f("$ctx", this.context);
        id.j_2.f("$action", this.action);

        transitions.ActivityTransitions.applyExit(context);
        action.invoke();
        dialog.dismiss();
    }
}
