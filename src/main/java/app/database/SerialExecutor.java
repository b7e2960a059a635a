/*
 * Runs submitted commands one at a time, in order, on the wrapped executor. Each command is queued
 * wrapped as a DispatchRunnable of kind 1, which calls scheduleNext when the command finishes;
 * scheduleNext then passes the next queued task on under lock.
 */
package app.database;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Object lock = new Object();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // An empty queue sets active to null, so the next execute starts work again.
            Object poll = this.tasks.poll();
            active = (Runnable)poll;
            if (poll != null) {
                Executor executor = this.executor;
                Object o = active;
                executor.execute((Runnable)o);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new DispatchRunnable(command, 1, this));
            if (this.active == null) {
                scheduleNext();
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
