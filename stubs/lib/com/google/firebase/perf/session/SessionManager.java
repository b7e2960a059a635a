package com.google.firebase.perf.session;

import android.content.Context;

/** Stand-in for Firebase Performance's SessionManager (no registry here serves it): the member app.database.DispatchTask kind 2 calls. */
public class SessionManager {
    /** Hands the app context and session to the gauges; nothing to do here. */
    public static void b(SessionManager manager, Context context, ua.a_2 session) {
    }
}
