/*
 * Implements several callback roles in one class, with `target` cast per method to an event store,
 * a remote-config client, a component proxy, the news activity, `CurveParameters` or a result
 * listener; only `onFailure` consults `kind`. `processCursor` records one dropped-event entry per
 * row. `applyActivatedConfigs` resets the fetched-config cache and pushes activated experiments to
 * A/B testing. `setResult` publishes a provided component into the proxy. `applyCurve` is the
 * offset form of the piecewise curve in `ActionHandler`.
 */
package app.color;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.selretix.mcrp.activities.AllNewsActivity;

import abt.AbTesting;
import abt.ExperimentUpdateException;

import cache.ActivatedConfigs;
import cache.ConfigCache;

import callback.ExecutorListener;
import callback.ResultSource;

import component.ProvidedComponent;

import config.RemoteConfigClient;

import dialogs.MessageDialog;

import dispatch.DispatchTask;

import eventstore.EventDatabase;

import lazy.LazyValue;
import lazy.ValueProvider;

import metrics.DroppedEvent;

import org.json.JSONArray;
import org.json.JSONException;

import proxy.ComponentProxy;

import tasks.FailureListener;
import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskUtils;

import transport.PayloadEncoding;

import app.location.MessageDialogs;
import app.location.NetworkUtils;

public final class ResultHandler implements TransferFunction, EventDatabase.RowMapper, LazyValue.Handler, TaskContinuation, FailureListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object processCursor(Object cursor) {
        EventDatabase store = (EventDatabase) this.target;
        Cursor cursor2 = (Cursor) cursor;
        PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
        // Throws `NullPointerException` early if the store is null.
        store.getClass();
        // Each row holds a dropped count in column 0 and a source string in column 1, and each is
        // recorded with reason `MAX_RETRIES_REACHED`; an empty cursor records nothing.
        while (cursor2.moveToNext()) {
            int droppedCount = cursor2.getInt(0);
            String source = cursor2.getString(1);
            store.recordDropped(droppedCount, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }

    @Override
    public final Object applyActivatedConfigs(TaskResult task) {
        RemoteConfigClient firebaseRemoteConfig = (RemoteConfigClient) this.target;

        firebaseRemoteConfig.getClass();
        // Only an unsuccessful task yields false; every later path returns true.
        if (!task.isSuccessful()) {
            return false;
        }
        ConfigCache cache = firebaseRemoteConfig.fetchedCache;
        // Replaces the cached task under the cache's lock with an already-completed null task,
        // then clears storage outside the lock.
        synchronized (cache) {
            cache.cachedTask = TaskUtils.completed(null);
        }
        cache.storage.clear();
        // The cache has already been cleared before this null check, so a null result still leaves
        // it emptied.
        if (task.getResult() == null) {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            return true;
        }
        JSONArray experiments = ((ActivatedConfigs) task.getResult()).experiments;
        AbTesting abtInterop = firebaseRemoteConfig.abTesting;
        if (abtInterop == null) {
            return true;
        }
        // Parse and update failures are logged but do not change the true result.
        try {
            abtInterop.replaceExperiments(RemoteConfigClient.toExperimentMaps(experiments));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
        } catch (ExperimentUpdateException exception) {
            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", exception);
        }
        return true;
    }

    @Override
    public final void setResult(ValueProvider provider) {
        ComponentProxy proxy = (ComponentProxy) this.target;

        proxy.getClass();
        // Whatever the provider yields is cast to `ProvidedComponent` and stored in the proxy's
        // delegate.
        ProvidedComponent result = (ProvidedComponent) provider.get();
        proxy.delegate.set(result);
    }

    @Override
    public final void onRefresh() {
        AllNewsActivity activity = (AllNewsActivity) this.target;

        id.j_2.f("this$0", activity);
        if (NetworkUtils.isConnected(activity)) {
            SharedPreferences sharedPreferences = activity.sharedPreferences;
            // If `sharedPreferences` is null and the preceding call returns, `throw null` raises a
            // `NullPointerException`.
            if (sharedPreferences == null) {
                id.j_2.l("sharedPreferences");
                throw null;
            }
            // A missing key defaults to true, so news loads unless the flag was explicitly stored
            // as false.
            if (sharedPreferences.getBoolean("has_subbed", true)) {
                activity.loadNews();
            } else {
                // Any exception while building or showing the dialog is caught and ignored, so the
                // refresh returns normally.
                try {
                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    int themeResId = builder.themeResId;
                    builder.context = activity;
                    builder.cancelable = false;
                    builder.type = 2;
                    builder.message = "\u2639\ufe0f An error occurred.";
                    MessageDialog dialog;
                    // A theme of 0 selects the constructor without a theme argument.
                    if (themeResId == 0) {
                        dialog = new MessageDialog(builder.context);
                    } else {
                        dialog = new MessageDialog(builder.context, themeResId);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.builder = builder;
                    dialog.show();
                } catch (Exception unused) {
                }
            }
        } else {
            MessageDialogs.instance.showOfflineSnackbar(activity);
        }
    }

    @Override
    public final double applyCurve(double d) {
        CurveParameters transferParamsR2 = (CurveParameters) this.target;
        double d3 = transferParamsR2.b;
        if (d >= transferParamsR2.e) {
            // This is the same split as `ActionHandler.applyCurve`, plus `f` on the power branch
            // and `g` on the linear branch; e.g. with a=2, b=1, c=0, d=0.5, e=0.1, f=0.1, g=0:
            // input 0.5 gives 0.35.
            return Math.pow((d3 * d) + transferParamsR2.c, transferParamsR2.a) + transferParamsR2.f;
        }
        return (d * transferParamsR2.d) + transferParamsR2.g;
    }

    @Override
    public final void onFailure(Exception error) {
        switch (kind) {
            // Posts a `DispatchTask` carrying the delegate, code 1 and the error message, which
            // may be null, onto the listener's own executor rather than running it inline.
            case 5:
                ResultSource.Listener listener = (ResultSource.Listener) this.target;
                String message = error.getMessage();
                ExecutorListener executorListener = (ExecutorListener) listener;
                executorListener.executor.execute(new DispatchTask(executorListener.delegate, 1, message));
                break;
            default:
                RemoteConfigManager.b((RemoteConfigManager) this.target, error);
                break;
        }
    }
}
