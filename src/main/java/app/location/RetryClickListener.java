/*
 * Dialog button handler with a fixed order: the dialog closes first, then the retry function runs,
 * and only after that is the stored context passed to ActivityTransitions.applyExit.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dismisses the dialog, runs the retry action, then hands the context on.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final kotlin.jvm.functions.Function0 retry;

    public RetryClickListener(Context context, kotlin.jvm.functions.Function0 retry) {
        this.retry = retry;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        id.j_2.f("$retry", this.retry);
        id.j_2.f("$ctx", this.context);

        dialog.dismiss();
        retry.invoke();
        // This runs after retry, so anything retry does happens before the applyExit call.
        transitions.ActivityTransitions.applyExit(context);
    }
}
