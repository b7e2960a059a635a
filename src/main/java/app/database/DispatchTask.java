/*
 * Stores a kind code and three objects in a Runnable whose run() casts them by kind to make one
 * deferred call. Kind 0 passes a query's SQL and the bind-argument cache of its interceptor
 * program to a QueryCursorImpl's queryCallback. Kind 1 wraps the runnable and callback in a kind-1
 * TaskRunner and submits it to the executor's y. Kind 2 passes the context and argument to
 * SessionManager.b, and any other kind calls handler.a with the string and entry. Arguments must
 * have the types the chosen kind casts to.
 */
package app.database;

import android.content.Context;

import com.google.firebase.perf.session.SessionManager;

import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.regex.Pattern;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object arg;

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg = this.arg;
        Object value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0: {
                QueryCursorImpl database = (QueryCursorImpl) target;
                SupportSQLiteQuery query = (SupportSQLiteQuery) value;
                QueryInterceptorProgram program = (QueryInterceptorProgram) arg;
                id.j_2.f("this$0", database);
                id.j_2.f("$query", query);
                id.j_2.f("$queryInterceptorProgram", program);
                database.queryCallback.onQuery(query.getSql(), program.getBindArgsCache$room_runtime_release());
                return;
            }
            case 1: {
                d9.h_2 executor = (d9.h_2) target;
                Runnable runnable = (Runnable) value;
                d9.i_2.b_2 callback = (d9.i_2.b_2) arg;
                executor.getClass();
                // A kind-1 TaskRunner runs the runnable and, if it throws an Exception, passes it
                // to the callback before rethrowing it on the executor's thread.
                executor.y.execute(new TaskRunner(runnable, 1, callback));
                return;
            }
            case 2:
                SessionManager.b((SessionManager) target, (Context) value, (ua.a_2) arg);
                return;
            default: {
                i6.b_2 handler = (i6.b_2) target;
                String str = (String) value;
                bb.e_2 entry = (bb.e_2) arg;
                Pattern pattern = bb.h_2.e;
                handler.a(str, entry);
                return;
            }
        }
    }

    public DispatchTask(Object target, Object value, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.arg = arg;
    }
}
