/*
 * Walks the decor view of the first screen depth-first and prints one line per visible view,
 * indented by depth. start prepares the phone with Phone.boot and Phone.online and asks the
 * package manager for this package's launch intent. It then builds and sets up that activity and
 * idles the main looper, so work posted during start-up has run before printing.
 */
package com.selretix.mcrp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): starts the backend replacement, launches the launcher activity as a
 * phone would and prints each visible view of its screen (class, id, text). Not a test: surefire's
 * default patterns don't pick it up; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Phone.boot();
        Phone.online();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class named by the launch intent's component is loaded by name; asSubclass fails
        // with ClassCastException if it is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        BackendServer.stop();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree, so children of a GONE or
        // INVISIBLE parent never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id print no #name; the rest print their resource entry name, such as "
        // #guest_login".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
