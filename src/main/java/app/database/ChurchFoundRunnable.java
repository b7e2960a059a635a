/*
 * Holds a receiver, a text and an argument, and acts on them in run according to $kind. Kind 0
 * treats them as a QueryCursorImpl, an SQL string and its argument list, and passes the SQL and
 * list to the cursor's query callback. Every other kind treats them as a ChurchCodeActivity, a
 * church name and a church code: it shows a toast, dismisses the progress dialog and moves on to
 * SignUpActivity.
 */
package app.database;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selretix.mcrp.activities.ChurchCodeActivity;
import com.selretix.mcrp.activities.SignUpActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class ChurchFoundRunnable implements Runnable {
    public final int $kind;

    public final Object receiver;
    public final String text;
    public final Object argument;

    /**
     * The argument must be a List for kind 0 and a String for any other kind; the Serializable
     * parameter type does not check this, so a mismatch fails with ClassCastException in run.
     */
    public ChurchFoundRunnable(Object receiver, String text, Serializable argument, int kind) {
        this.$kind = kind;
        this.receiver = receiver;
        this.text = text;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.$kind;
        String text = this.text;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                QueryCursorImpl cursor = (QueryCursorImpl) receiver;
                List inputArguments = (List) argument;
                Intrinsics.checkNotNullParameter(cursor, "this$0");
                Intrinsics.checkNotNullParameter(text, "$sql");
                Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                cursor.queryCallback.onQuery(text, inputArguments);
                return;
            }
            default: {
                ChurchCodeActivity activity = (ChurchCodeActivity) receiver;
                String churchCode = (String) argument;
                Toast.makeText(activity, "Church found", Toast.LENGTH_LONG).show();
                Dialog dialog = activity.progressDialog;
                // The progress dialog may never have been created, so it is dismissed only when
                // present.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The name and code travel as the churchName and churchCode extras, and finish()
                // then closes the code screen so Back does not return to it.
                activity.startActivity(new Intent(activity, SignUpActivity.class).putExtra("churchName", text)
                        .putExtra("churchCode", churchCode));
                activity.finish();
                return;
            }
        }
    }
}
