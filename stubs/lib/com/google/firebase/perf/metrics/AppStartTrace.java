package com.google.firebase.perf.metrics;

/**
 * Stand-in for Firebase Performance's app-start trace, which no registry here serves: only the
 * members that app.database.UiTask kind 3 (a Firebase Performance lambda merged into the app's
 * runnable) reads. Nothing in the app creates one.
 */
public class AppStartTrace {
    public xa.i_2 N;
    public final Object A = new Object();
    public final ya.m_2.a_2 C = ya.m_2.Z();
    private final xa.i_2 start = new xa.i_2();

    public xa.i_2 d() {
        return start;
    }

    public void h(ya.m_2.a_2 builder) {
    }
}
