/*
 * Shows the app's popups: two connection-failure notices, a one-button message, two platform alert
 * dialogs, and a helper that turns an HTTP error body into a message. The custom popups are built
 * the same way: fill a MessageDialog.Builder with context, type, text and one styled button, pick
 * the constructor by theme, attach the builder and show the dialog. Button actions go to listener
 * classes that receive the context and, where given, the caller's callback. Every method is static
 * synchronized, and when showServerError calls showMessage it reenters the class lock it already
 * holds.
 */
package app.location;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selretix.church.R;
import com.selretix.mcrp.activities.DialogConfirmListener;
import com.selretix.mcrp.activities.LocationSettingsDialogListener;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import kotlin.Unit;

import dialogs.MessageDialog;

/**
 * Shared singleton. Every method is synchronized on the class, so dialogs are built by one caller at a
 * time.
 */
public final class MessageDialogs {
    public static final MessageDialogs instance = new MessageDialogs();

    /**
     * Any exception while building or showing the popup is caught and dropped, so the caller gets
     * no sign if nothing appeared.
     */
    public static synchronized void showOfflineSnackbar(Context context) {
        try {
            MessageDialog.Builder builder = new MessageDialog.Builder();
            builder.context = context;
            builder.type = 1;
            builder.message = "🌐📶\n\nInternet connection failed. App content may not be up to date\n";
            int parseColor = Color.parseColor("#ffffff");
            builder.buttons.add(new MessageDialog.DialogButton(builder.context, "OK", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new LocationSettingsDialogListener(context, 1)));
            MessageDialog dialog;
            // Only a nonzero themeResId on the builder selects the themed constructor; otherwise
            // the dialog uses its default theme.
            if (builder.themeResId == 0) {
                dialog = new MessageDialog(builder.context);
            } else {
                dialog = new MessageDialog(builder.context, builder.themeResId);
            }
            // With no dismiss listener set, closing the popup runs no extra code beyond what the
            // button's own listener does.
            dialog.setOnDismissListener(null);
            dialog.builder = builder;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The popup is the same as in showOfflineSnackbar, but its single button reads Retry and hands
     * the caller's callback, together with the context, to RetryClickListener.
     */
    public static synchronized void showRetrySnackbar(Context context, Function0<Unit> noArgFunction) {
        try {
            MessageDialog.Builder builder = new MessageDialog.Builder();
            builder.context = context;
            builder.type = 1;
            builder.message = "🌐📶\n\nInternet connection failed. App content may not be up to date\n";
            int parseColor = Color.parseColor("#ffffff");
            builder.buttons.add(new MessageDialog.DialogButton(builder.context, "Retry", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new RetryClickListener(context, noArgFunction)));
            MessageDialog dialog;
            if (builder.themeResId == 0) {
                dialog = new MessageDialog(builder.context);
            } else {
                dialog = new MessageDialog(builder.context, builder.themeResId);
            }
            dialog.setOnDismissListener(null);
            dialog.builder = builder;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the two connection popups, this method catches nothing, so any exception reaches the
     * caller. Title and message are joined with a blank line between them. For example, "🚫" and
     * "Not found" show the emoji, then an empty line, then "Not found". The callback may be null,
     * as it is when showServerError calls this method.
     */
    public static synchronized void showMessage(Context context, String title, String message, Function0<Unit> noArgFunction) {
        MessageDialog.Builder builder = new MessageDialog.Builder();
        builder.context = context;
        builder.type = 3;
        builder.message = title + "\n\n" + message;
        int parseColor = Color.parseColor("#FFFFFF");
        builder.buttons.add(new MessageDialog.DialogButton(builder.context, "OK", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new DialogConfirmListener(2, noArgFunction)));
        MessageDialog dialog;
        if (builder.themeResId == 0) {
            dialog = new MessageDialog(builder.context);
        } else {
            dialog = new MessageDialog(builder.context, builder.themeResId);
        }
        dialog.setOnDismissListener(null);
        dialog.builder = builder;
        dialog.show();
    }

    public static synchronized void showConfirmDialog(Context context, String title, String message, String positiveText, Function0<Unit> noArgFunction) {
        // Because the dialog is not cancelable, back and outside taps cannot close it; the
        // positive button is the only way out, and its click goes to SettingsActionListener with
        // the callback.
        AlertDialog build = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setTitle(title).setMessage(message).setPositiveButton(positiveText, new SettingsActionListener(context, noArgFunction)).setCancelable(false).create();
        build.show();
        // Buttons exist only after show(), so they can only be recoloured here; -1 is
        // DialogInterface.BUTTON_POSITIVE.
        build.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.bright_blue));
        build.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.methodist_red));
    }

    public static synchronized void showChoiceDialog(Context context, String title, String message, String positiveText, String negativeText, Function0<Unit> noArgFunction) {
        // This dialog is cancelable, unlike showConfirmDialog. The positive button passes the
        // callback through SettingsActionDismissListener, while the negative button's listener
        // receives only the context.
        AlertDialog build = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setTitle(title).setMessage(message).setPositiveButton(positiveText, new SettingsActionDismissListener(context, noArgFunction)).setNegativeButton(negativeText, new SettingsListener(context)).setCancelable(true).create();
        build.show();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, coloured blue and red
        // once show() has created them.
        build.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.bright_blue));
        build.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.methodist_red));
    }

    public static synchronized void showServerError(ResponseBody apiError, Context context) {
        try {
            JSONObject json = null;
            // string() reads the whole body, and OkHttp allows this only once per ResponseBody, so
            // the caller must not have consumed the body already.
            String body = apiError != null ? apiError.string() : null;
            if (body != null) {
                json = new JSONObject(body);
            }
            // getString throws when "title" is missing, which lands in the catch block; the
            // default text below therefore applies only when apiError is null.
            String string = json != null ? json.getString("title") : null;
            if (string == null) {
                string = "An error occurred";
            }
            // For the body {"title":"Not found"} this shows "Not found" under the 🚫 header.
            showMessage(context, "🚫", string, null);
        } catch (Exception e) {
            // Non-JSON text, a body without a title, and any failure inside showMessage all end
            // here, showing a long toast instead of a popup.
            Toast.makeText(context, "A server error occurred.", Toast.LENGTH_LONG).show();
        }
    }
}
