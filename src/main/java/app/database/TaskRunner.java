/*
 * Stores a kind code, a target and one argument in a Runnable whose run() casts them by kind. Kind
 * 0 gives a copy of the table names to the wrapper of each observer registered on a Room client's
 * tracker, skipping observers of type e_2$a. Kind 1 runs a wrapped Runnable and passes any
 * Exception to a callback before rethrowing it; DispatchTask builds this form to submit work to an
 * executor. Any other kind dismisses a guest-login activity's progress dialog and shows a server
 * error from the response body.
 */
package app.database;

import android.app.Dialog;

import androidx.room.e_2$a;

import app.location.MessageDialogs;

import com.selretix.mcrp.activities.LoginGuestActivity;

import d9.i_2$a;

import okhttp3.ResponseBody;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0: {
                androidx.room.e_2 client = (androidx.room.e_2) target;
                String[] tables = (String[]) arg;
                id.j_2.f("this$0", client);
                id.j_2.f("$tables", tables);
                androidx.room.c_2 tracker = client.b;
                // The wrappers receive a copy, so they never hold the caller's array.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                id.j_2.f("tables", tablesCopy);
                // Iterating while holding the lock on tracker.k blocks any other code that locks
                // the same object until the loop ends.
                synchronized (tracker.k) {
                    Iterator<Map.Entry<androidx.room.c_2.c_3, androidx.room.c_2.d_2>> it = tracker.k.iterator();
                    while (((p.b_2.e_2) it).hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        id.j_2.e("(observer, wrapper)", entry);
                        androidx.room.c_2.c_3 observer = (androidx.room.c_2.c_3) entry.getKey();
                        androidx.room.c_2.d_2 wrapper = (androidx.room.c_2.d_2) entry.getValue();
                        observer.getClass();
                        // Observers of type e_2$a are skipped; every other observer receives the
                        // tables through its wrapper's b.
                        if (!(observer instanceof e_2$a)) {
                            wrapper.b(tablesCopy);
                        }
                    }
                }
                return;
            }
            case 1: {
                Runnable runnable = (Runnable) target;
                d9.i_2.b_2 callback = (d9.i_2.b_2) arg;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((i_2$a) callback).a(e);
                    // Rethrowing after the callback lets the executor's thread still see the
                    // failure. Throwables that are not Exceptions skip the callback.
                    throw e;
                }
            }
            default: {
                LoginGuestActivity loginGuestActivity = (LoginGuestActivity) target;
                ResponseBody response = (ResponseBody) arg;
                id.j_2.f("this$0", loginGuestActivity);
                Dialog dialog = loginGuestActivity.progressDialog;
                id.j_2.c(dialog);
                dialog.dismiss();
                MessageDialogs.instance.showServerError(response, loginGuestActivity);
                return;
            }
        }
    }

    /**
     * Here kind sits between target and argument, unlike CleanupTask and DispatchTask, where it
     * comes last.
     */
    public TaskRunner(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
