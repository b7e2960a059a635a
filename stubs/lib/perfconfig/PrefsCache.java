package perfconfig;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Performance's device cache, which no registry here serves: the preferences
 * that app.ui.render.ActionRunnable kind 3 loads.
 */
public class PrefsCache {
    public SharedPreferences preferences;
}
