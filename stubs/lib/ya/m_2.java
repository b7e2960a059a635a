package ya;

/**
 * Stand-in for Firebase Performance's trace metric under the name that
 * app.database.UiTask kind 3 names, with the builder members it calls.
 */
public class m_2 {
    public String name;
    public long startTime;
    public long duration;

    public static a_2 Z() {
        return new a_2();
    }

    /** The metric's builder: B name, z start time, A duration, s build, x add a sub-trace. */
    public static class a_2 {
        private final m_2 metric = new m_2();

        public a_2 B(String name) {
            metric.name = name;
            return this;
        }

        public a_2 z(long startTime) {
            metric.startTime = startTime;
            return this;
        }

        public a_2 A(long duration) {
            metric.duration = duration;
            return this;
        }

        public m_2 s() {
            return metric;
        }

        /**
         * The sub-trace is dropped here, whereas Firebase Performance's trace metric builder keeps
         * each sub-trace added to it.
         */
        public a_2 x(m_2 subtrace) {
            return this;
        }
    }
}
