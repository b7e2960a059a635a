package app.location;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selretix.church.R;
import com.selretix.mcrp.activities.DialogConfirmListener;
import com.selretix.mcrp.activities.LocationSettingsDialogListener;

import ee.ResponseBody;

import hd.Function0;

import m1.ContextCompat;

import org.json.JSONObject;

import tc.Unit;

import z4.g_2;

/**
 * Shared singleton. Every method is synchronized on it, so dialogs are built by one caller at a
 * time.
 */
public final class MessageDialogs {
    public static final MessageDialogs instance = new MessageDialogs();

    /**
     * Any exception while building or showing the dialog is caught and dropped, so the caller gets
     * no sign that nothing appeared.
     */
    public final synchronized void showOfflineSnackbar(Context context) {
        try {
            g_2.b_2 builder = new g_2.b_2();
            builder.a = context;
            builder.s = 1;
            builder.g = "🌐📶\n\nInternet connection failed. App content may not be up to date\n";
            int parseColor = Color.parseColor("#ffffff");
            builder.p.add(new g_2.a_2(builder.a, "OK", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new LocationSettingsDialogListener(context, 1)));
            g_2 dialog;
            if (builder.i == 0) {
                dialog = new g_2(builder.a);
            } else {
                dialog = new g_2(builder.a, builder.i);
            }
            dialog.setOnDismissListener(null);
            dialog.D = builder;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same dialog as showOfflineSnackbar, except that its single button runs RetryClickListener
     * with noArgFunction.
     */
    public final synchronized void showRetrySnackbar(Context context, Function0<Unit> noArgFunction) {
        try {
            g_2.b_2 builder = new g_2.b_2();
            builder.a = context;
            builder.s = 1;
            builder.g = "🌐📶\n\nInternet connection failed. App content may not be up to date\n";
            int parseColor = Color.parseColor("#ffffff");
            builder.p.add(new g_2.a_2(builder.a, "Retry", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new RetryClickListener(context, noArgFunction)));
            g_2 dialog;
            if (builder.i == 0) {
                dialog = new g_2(builder.a);
            } else {
                dialog = new g_2(builder.a, builder.i);
            }
            dialog.setOnDismissListener(null);
            dialog.D = builder;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the two snackbar methods, nothing is caught here, so failures reach the caller.
     * noArgFunction may be null, as showServerError passes.
     */
    public final synchronized void showMessage(Context context, String title, String message, Function0<Unit> noArgFunction) {
        g_2.b_2 builder = new g_2.b_2();
        builder.a = context;
        builder.s = 3;
        // Title and message become one text, separated by a blank line.
        builder.g = title + "\n\n" + message;
        int parseColor = Color.parseColor("#FFFFFF");
        builder.p.add(new g_2.a_2(builder.a, "OK", parseColor, ContextCompat.getColor(context, R.color.methodist_blue), 4, new DialogConfirmListener(2, noArgFunction)));
        g_2 dialog;
        if (builder.i == 0) {
            dialog = new g_2(builder.a);
        } else {
            dialog = new g_2(builder.a, builder.i);
        }
        dialog.setOnDismissListener(null);
        dialog.D = builder;
        dialog.show();
    }

    public final synchronized void showConfirmDialog(Context context, String title, String message, String positiveText, Function0<Unit> noArgFunction) {
        // Not cancelable, so a back press or an outside touch does not close it.
        AlertDialog build = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setTitle(title).setMessage(message).setPositiveButton(positiveText, new SettingsActionListener(context, noArgFunction)).setCancelable(false).create();
        // The dialog must be shown before getButton, because AlertDialog creates its buttons then.
        // -1 and -2 are the positive and negative buttons.
        build.show();
        build.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.bright_blue));
        build.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.methodist_red));
    }

    public final synchronized void showChoiceDialog(Context context, String title, String message, String positiveText, String negativeText, Function0<Unit> noArgFunction) {
        // Cancelable, unlike showConfirmDialog. The negative button is handled by
        // SettingsListener.
        AlertDialog build = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).setTitle(title).setMessage(message).setPositiveButton(positiveText, new SettingsActionDismissListener(context, noArgFunction)).setNegativeButton(negativeText, new SettingsListener(context)).setCancelable(true).create();
        build.show();
        build.getButton(-1).setTextColor(ContextCompat.getColor(context, R.color.bright_blue));
        build.getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.methodist_red));
    }

    /**
     * Expects a JSON body with a "title" string. A null body shows "An error occurred". A non-JSON
     * body, a missing "title" or any failure in showMessage ends in a long toast instead.
     */
    public final synchronized void showServerError(ResponseBody apiError, Context context) {
        try {
            JSONObject json = null;
            String body = apiError != null ? apiError.string() : null;
            if (body != null) {
                json = new JSONObject(body);
            }
            String string = json != null ? json.getString("title") : null;
            if (string == null) {
                string = "An error occurred";
            }
            // showMessage locks the same instance. Java locks are reentrant, so this nested call
            // does not block.
            showMessage(context, "🚫", string, null);
        } catch (Exception e) {
            Toast.makeText(context, "A server error occurred.", 1).show();
        }
    }
}
