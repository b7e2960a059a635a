/*
 * A Kotlin Function0 whose invoke returns a new AttendanceHistoryAdapter on each call. It holds no
 * state, so one shared INSTANCE serves every caller.
 */
package app.adapters;

// Creates the child adapter for the lazy holder.
public final class ChildAdapterFactory extends kotlin.jvm.internal.Lambda<AttendanceHistoryAdapter> implements kotlin.jvm.functions.Function0<AttendanceHistoryAdapter> {
    public static final ChildAdapterFactory INSTANCE = new ChildAdapterFactory();

    public ChildAdapterFactory() {
        super(0);
    }

    @Override
    public final AttendanceHistoryAdapter invoke() {
        return new AttendanceHistoryAdapter();
    }
}
