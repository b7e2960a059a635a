/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * failure. A task that is already complete is settled at once: exception first, then cancellation,
 * then result. Otherwise TaskResumer is registered on DirectExecutor, so resumption runs on
 * whichever thread completes the task.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskAwaitKt {
    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) th;
    }

    public static final Object await(Task task, Continuation continuation) {
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) throw sneakyRethrow(exception);
            if (task.isCanceled()) throw new CancellationException("Task " + task + " was cancelled normally.");
            return task.getResult();
        }
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new TaskResumer(cancellableContinuation));
        // Gives COROUTINE_SUSPENDED unless the listener has already resumed the continuation.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
