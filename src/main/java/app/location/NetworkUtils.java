/*
 * Static helpers that hold no state between calls. They cover a connectivity check on the active
 * network's capabilities, hiding the soft keyboard, producing and reformatting the server's
 * yyyy-MM-dd based dates, turning server HTML into styled text, and enqueuing the daily
 * WorkManager job. It also owns the single CoroutineExceptionHandler that launches add to their
 * context, so a failed background load is logged rather than passed to the thread's default
 * handler. The date formatters are created per call and never shared.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.selretix.mcrp.utils.WBLWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Connectivity, keyboard, date and text helpers shared by the screens, and the exception handler
 * that every coroutine the app launches carries in its context.
 */
public final class NetworkUtils {

    /**
     * The pattern's length, 10, is also the cut-off formatDate uses to take the date part off a
     * longer date-time.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Logs an uncaught coroutine failure instead of crashing the app. */
    public static final CoroutineExceptionHandler exceptionHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler(
            (context, throwable) -> {
                // Log.e with the throwable writes its stack trace under the NetworkUtils tag.
                // Returning Unit satisfies the Kotlin function type from Java.
                Log.e("NetworkUtils", "coroutine failed", throwable);
                return kotlin.Unit.INSTANCE;
            });

    private NetworkUtils() {
    }

    /** True when the active network can reach the internet. */
    public static boolean isConnected(Context context) {
        // getSystemService may return null, and then the device is treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network, getActiveNetwork gives null and the capabilities come back null,
        // which counts as offline. NET_CAPABILITY_INTERNET means the network claims internet
        // access, not that access has been validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Hides the soft keyboard of the activity that the context belongs to. */
    public static void hideKeyboard(Context context) {
        // Only an Activity has a window whose token can be passed. Any other context, such as the
        // Application, makes this a no-op.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view's token is used so the request still targets
            // this activity's window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Now as an ISO local date-time (yyyy-MM-ddTHH:mm:ss), the form the server takes and gives back dates in. */
    public static String currentDate() {
        // At 14:05:09 local time this gives the local date, then T14:05:09, with no zone offset.
        // Locale.US keeps Western digits whatever the device language.
        return new SimpleDateFormat(DATE_PATTERN + "'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** A server date (yyyy-MM-dd, optionally followed by a time) as "Jan 5, 2025"; other text as it is. */
    public static String formatDate(String date) {
        // Null, or text under 10 characters, cannot hold a full date and is returned as is.
        // String.valueOf turns null into the text "null".
        if (date == null || date.length() < DATE_PATTERN.length()) {
            return String.valueOf(date);
        }
        try {
            // Only the first 10 characters are parsed, so any T-and-time suffix is dropped.
            // SimpleDateFormat is lenient by default, so an out-of-range part rolls over instead
            // of failing; for example, month 13 becomes January of the next year.
            Date parsed = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date.substring(0, DATE_PATTERN.length()));
            return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(parsed);
        } catch (ParseException e) {
            // Text whose first 10 characters do not match yyyy-MM-dd comes back unchanged.
            return date;
        }
    }

    /** HTML text from the server as styled text. */
    public static CharSequence formatText(String text) {
        // Null becomes empty text. Legacy mode separates block elements such as paragraphs with
        // blank lines.
        return HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** News content: its HTML as styled text, with paragraph breaks kept as line breaks. */
    public static CharSequence formatContent(String content) {
        // The HTML parser would collapse raw newlines as whitespace, so each one is turned into a
        // <br> before parsing.
        return formatText(content == null ? "" : content.replace("\n", "<br>"));
    }

    /** Runs WBLWorker once a day (one schedule, kept if already there): it posts the day's bible lesson. */
    public static void scheduleWork(Context context) {
        // With a one-day interval, WorkManager may run each instance at any point inside that day,
        // not at a fixed hour.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WBLWorker.class, 1, TimeUnit.DAYS).build();
        // KEEP leaves an existing "wbl_readings" schedule untouched, so calling this on every
        // start does not reset its timing.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("wbl_readings", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
