package i6;

/** Stand-in for a Firebase Remote Config listener under the name app.database.DispatchTask's last kind names. */
public interface b_2 {
    void a(String key, bb.e_2 config);
}
