/*
 * Sets the device state the tests need. boot runs the app's start-up providers and drops the
 * cached preferences. online and offline decide whether the active network reports internet
 * access. waitUntil polls a condition while running the main looper, so work on other threads can
 * post its results. Tests call boot and online before building screens, and all waiting goes
 * through waitUntil.
 */
package com.selretix.mcrp;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.net.NetworkCapabilities;

import androidx.startup.InitializationProvider;

import java.util.function.BooleanSupplier;

import app.location.UserPreferences;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The phone's state for the start and the tests: Robolectric's default network has no internet. */
public final class Phone {
    private Phone() {
    }

    /** Runs what the platform runs when the app's process starts: the manifest's providers (WorkManager, Picasso). */
    public static void boot() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selretix.church.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selretix.church.com.squareup.picasso");
        UserPreferences.instance = null; // a new process: no user cached by an earlier test's (now gone) preferences
    }

    /** Gives the active network internet access, as a phone online has. */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // newInstance starts with no capabilities. Adding NET_CAPABILITY_INTERNET alone is what
        // makes the network count as online.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Takes the internet access away again, as a phone that goes offline. */
    public static void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The same network stays active, but with empty capabilities it reports no internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** Idles the main looper until the condition holds (network and database work finish on other threads); fails after millis. */
    public static void waitUntil(String what, long millis, BooleanSupplier done) {
        // The deadline is fixed once. With millis 5000, the wait fails about five seconds after
        // the call, however many polls have run.
        long end = System.currentTimeMillis() + millis;
        // Idling once before the loop lets a condition already met by posted work pass without any
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Short sleeps give other threads time to progress. Each idle then runs what they
                // posted to the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
