/*
 * Declares how a session configuration is supplied and how the session id is read, either directly
 * or as an asynchronous Task.
 */
package app.session;

import com.google.android.gms.tasks.Task;

import ka.p_2;

public interface SessionProvider {
    void setSessionConfig(p_2 sessionInfo);

    String getSessionId();
    Task<String> getSessionIdFlow();

    interface SessionIdCallback {
        void onSessionId(String sessionId);
    }
}
