/*
 * Carries a kind number and a single payload. When run, it casts the payload to the type that kind
 * expects and acts on it. The handled kinds cancel a coroutine Job, close an InputStream, and
 * request layout on a TextInputLayout's edit text. Others create or dismiss progress dialogs on
 * the guest login and registration screens, and ActionRunnable later dismisses those same dialog
 * fields.
 */
package app.ui.render;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.database.QueryCursorImpl;
import app.database.StatementAdapter;

import cache.TaskCache;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;
import com.selretix.mcrp.activities.LoginGuestActivity;
import com.selretix.mcrp.activities.RegisterGuestActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.HashMap;

import kotlinx.coroutines.Job;

import node.NodeConstants;

import utils.IoUtils;

public final class TaskRunnable implements Runnable {
    /**
     * Any kind outside 0 to 7 falls to the default branch, which expects a RegisterGuestActivity
     * payload.
     */
    public final int kind;
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ConnectivityFlow connectivityFlow = (ConnectivityFlow) payload;
                connectivityFlow.getClass();
                int value = NodeConstants.DEFAULT_VALUE;
                throw null;
            }
            case 1: {
                payload.getClass();
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 2: {
                QueryCursorImpl dataSource = (QueryCursorImpl) payload;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                throw null;
            }
            case 3: {
                StatementAdapter statement = (StatementAdapter) payload;
                Intrinsics.checkNotNullParameter(statement, "this$0");
                throw null;
            }
            case 4: {
                Job job = (Job) payload;
                Intrinsics.checkNotNullParameter(job, "$job");

                // Kind 4: cancels the Job with a null cause, so the coroutine library supplies its
                // default cancellation exception.
                job.cancel(null);
                return;
            }
            case 5: {
                InputStream inputStream = (InputStream) payload;
                HashMap map = TaskCache.tasks;
                // Kind 5: the stream is closed through IoUtils.closeStream.
                IoUtils.closeStream(inputStream);
                return;
            }
            case 6: {
                TextInputLayout textInputLayout = (TextInputLayout) payload;
                // Kind 6: asks the inner EditText for a new layout pass. The TextInputLayout must
                // already contain an edit text, because getEditText returns null otherwise.
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 7: {
                LoginGuestActivity loginGuestActivity = (LoginGuestActivity) payload;
                // Kind 7: builds a non-cancelable progress dialog in the app's alert style, sets
                // its message and shows it. ActionRunnable kind 7 later dismisses this field
                // before opening the reset screen.
                loginGuestActivity.progressDialog = new ProgressDialog(loginGuestActivity, R.style.AppCompatAlertDialogStyle);
                loginGuestActivity.progressDialog.setCancelable(false);
                ProgressDialog progressDialog2 = loginGuestActivity.progressDialog;
                Intrinsics.checkNotNull(progressDialog2);
                progressDialog2.setMessage("Requesting password reset");
                Dialog dialog = loginGuestActivity.progressDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                return;
            }
            default: {
                RegisterGuestActivity regGuestActivity = (RegisterGuestActivity) payload;
                // Default kind: dismisses the registration screen's progress dialog; checkNotNull
                // throws if that dialog was never created.
                Dialog dialog3 = regGuestActivity.progressDialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                return;
            }
        }
    }
}
