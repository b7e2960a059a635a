/*
 * Stores a kind code and three objects in a Runnable whose run() casts them by kind and performs
 * one deferred action. Kind 0 passes a query's SQL and the bind-argument cache of its
 * QueryInterceptorProgram to the queryCallback of a QueryCursorImpl. Every other kind hides the
 * keyboard of a password-reset activity, dismisses the progress dialog passed as arg, and shows a
 * server error built from the response body. The constructor only stores the fields, so callers
 * must pass objects of the types the chosen kind casts to, or run() fails with a
 * ClassCastException.
 */
package app.database;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.location.MessageDialogs;
import app.location.NetworkUtils;

import com.selretix.mcrp.activities.OldUsrRstPwdActivity;

import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import okhttp3.ResponseBody;

import java.io.Closeable;

public final class CleanupTask implements Runnable {
    /**
     * Picks the branch in run(); only 0 has its own case, and any other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Closeable resource;

    @Override
    public final void run() {
        int kind = this.kind;
        Closeable closeable = this.resource;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                QueryCursorImpl database = (QueryCursorImpl) target;
                SupportSQLiteQuery query = (SupportSQLiteQuery) arg;
                QueryInterceptorProgram program = (QueryInterceptorProgram) closeable;
                id.j_2.f("this$0", database);
                id.j_2.f("$query", query);
                id.j_2.f("$queryInterceptorProgram", program);
                database.queryCallback.onQuery(query.getSql(), program.getBindArgsCache$room_runtime_release());
                return;
            }
            default: {
                OldUsrRstPwdActivity oldUsrRstPwdActivity = (OldUsrRstPwdActivity) target;
                Dialog dialog = (ProgressDialog) arg;
                ResponseBody response = (ResponseBody) closeable;
                NetworkUtils.hideKeyboard(oldUsrRstPwdActivity);
                dialog.dismiss();
                MessageDialogs.instance.showServerError(response, oldUsrRstPwdActivity);
                return;
            }
        }
    }

    public CleanupTask(Object target, Object arg, Closeable resource, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.resource = resource;
    }
}
