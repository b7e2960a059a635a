package app.session;

import c7.i_2;

import ka.p_2;

/**
 * Holds the session settings and exposes the current session id.
 */
public interface SessionProvider {
    void setSessionConfig(p_2 sessionInfo);

    String getSessionId();
    i_2<String> getSessionIdFlow();

    interface SessionIdCallback {
        void onSessionId(String sessionId);
    }
}
