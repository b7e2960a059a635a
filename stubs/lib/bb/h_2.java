package bb;

import java.util.regex.Pattern;

/** Stand-in for Firebase Remote Config's parameter handler under the name app.database.DispatchTask names: e matches the true values. */
public class h_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
}
