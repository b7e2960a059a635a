package app.tasks;

import c7.i_2;

import java.util.concurrent.CancellationException;

import xc.d_2;

public final class TaskAwaitKt {
    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final Object await(i_2 task, d_2 continuation) {
        // A finished task is answered at once without suspending.
        if (task.m()) {
            Exception exception = task.i();
            if (exception != null) throw sneakyRethrow(exception);
            // Checked after the exception, so a failed task reports its failure and not a
            // cancellation.
            if (task.l()) throw new CancellationException("Task " + task + " was cancelled normally.");
            return task.j();
        }
        rd.i_2 cancellableContinuation = new rd.i_2<>(1, r8.b_2.q(continuation));
        cancellableContinuation.w();
        // DirectExecutor makes the resume run on whichever thread completes the task.
        task.b(DirectExecutor.INSTANCE, new TaskResumer(cancellableContinuation));
        Object result = cancellableContinuation.v();
        // A suspended result means the value will arrive later through TaskResumer.
        if (result == yc.a_2.COROUTINE_SUSPENDED) {
            e1.b_2.A(continuation);
        }
        return result;
    }
}
