/*
 * Builds a new AttendanceHistoryParentAdapter each time it is invoked, passing the owning
 * attendance fragment's token, so it can act as a zero-argument Kotlin function.
 */
package app.tortalor;

import app.adapters.AttendanceHistoryParentAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttendanceAdapterProvider extends Lambda<AttendanceHistoryParentAdapter> implements Function0<AttendanceHistoryParentAdapter> {
    public final TortaLorAttendFragment owner;

    public AttendanceAdapterProvider(TortaLorAttendFragment fragment) {
        // Zero is the function arity, which matches the no-argument invoke.
        super(0);
        owner = fragment;
    }

    @Override
    public final AttendanceHistoryParentAdapter invoke() {
        // owner.token is read when invoke runs, not when this provider is built.
        return new AttendanceHistoryParentAdapter(owner.token);
    }
}
