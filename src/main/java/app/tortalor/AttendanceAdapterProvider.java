package app.tortalor;

import app.adapters.AttendanceHistoryAdapter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an attendance history adapter from the owner's token.
 */
public final class AttendanceAdapterProvider extends Lambda<AttendanceHistoryAdapter2> implements Function0<AttendanceHistoryAdapter2> {
    public final TortaLorAttendFragment owner;

    public AttendanceAdapterProvider(TortaLorAttendFragment fragment) {
        super(0);
        owner = fragment;
    }

    @Override
    public final AttendanceHistoryAdapter2 invoke() {
        // owner.token is read when invoke runs, not when this provider is built.
        return new AttendanceHistoryAdapter2(owner.token);
    }
}
