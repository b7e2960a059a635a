package ka;

/** Stand-in for Firebase Sessions' session settings that app.session.SessionProvider takes; no job runs it. */
public class p_2 {
}
