package app.tortalor;

import app.adapters.AttendanceHistoryAdapter2;

import id.Lambda;

/**
 * Builds an attendance history adapter from the owner's token.
 */
public final class AttendanceAdapterProvider extends Lambda implements hd.a_2 {
    public final TortaLorAttendFragment owner;

    public AttendanceAdapterProvider(TortaLorAttendFragment fragment) {
        super(0);
        owner = fragment;
    }

    @Override
    public final Object c() {
        // owner.token is read when c runs, not when this provider is built.
        return new AttendanceHistoryAdapter2(owner.token);
    }
}
