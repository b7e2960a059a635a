package app.adapters;

// Creates the child adapter for the lazy holder.
public final class ChildAdapterFactory extends id.k_2 implements hd.a_2 {
    public static final ChildAdapterFactory INSTANCE = new ChildAdapterFactory();

    public ChildAdapterFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        // Each call returns a new AttendanceHistoryAdapter, and the factory keeps no state.
        return new AttendanceHistoryAdapter();
    }
}
