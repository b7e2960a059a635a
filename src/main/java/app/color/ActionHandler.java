/*
 * Implements several unrelated callback interfaces in one class, with `target` cast to whatever
 * each callback needs: a `ViewConfiguration`, an IME content listener over a `View`, a
 * swipe-refresh listener over the payment-records activity, a task success listener, and a
 * piecewise transfer curve over `CurveParameters`. Only `onSuccess` consults `kind`; every other
 * method ignores it. The caller must pair each instance with a target of the type the invoked
 * method expects.
 */
package app.color;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.selretix.mcrp.activities.PaymentRecordsActivity;

import callback.ExecutorListener;
import callback.ResultSource;

import outcome.Outcome;

import topics.TopicSync;

import app.location.MessageDialogs;
import app.location.NetworkUtils;

public final class ActionHandler implements TransferFunction, InputConnectionCompat.OnCommitContentListener, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the `onSuccess` branch: 4, 5, or any other value for the default branch.
     */
    public final int kind;
    /**
     * Cast without a check in every method, so a mismatched type fails with `ClassCastException`
     * at call time.
     */
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object minimumFlingVelocity() {
        // The int is autoboxed to an `Integer` to satisfy the `Object` return type.
        return ((ViewConfiguration) target).getScaledMinimumFlingVelocity();
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;

        // On API 25+ with the read-URI-permission grant bit (1) set, permission must be obtained
        // before the URI is read; a failure returns false so the IME knows the content was not
        // accepted.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object contentInfo = inputContentInfoCompat.unwrap();
            // Copies `opts` so the caller's bundle is left unchanged, and starts a fresh bundle
            // when it is null.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) contentInfo);
            opts = bundle;
        }
        ClipDescription clipDescription = inputContentInfoCompat.getDescription();
        ClipData.Item item = new ClipData.Item(inputContentInfoCompat.getContentUri());
        ClipData clipData = new ClipData(clipDescription, item);
        ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            // Source 2 is `ContentInfoCompat.SOURCE_INPUT_METHOD`, marking the content as coming
            // from the keyboard.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);
        // A null remainder means the view consumed all of the content
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onRefresh() {
        PaymentRecordsActivity activity = (PaymentRecordsActivity) target;
        id.j_2.f("this$0", activity);
        // When offline, a snackbar is shown instead of a fetch.
        if (NetworkUtils.isConnected(activity)) {
            activity.fetchPaymentRecords();
        } else {
            MessageDialogs.instance.showOfflineSnackbar(activity);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            // The `getClass()` call throws `NullPointerException` on a null result; otherwise the
            // listener completes with null whatever the outcome holds.
            case 4:
                ResultSource.Listener listener = (ResultSource.Listener) target;
                ((Outcome) result).getClass();
                ((ExecutorListener) listener).onComplete(null);
                break;
            case 5:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TopicSync topicSync = (TopicSync) result;
                // A sync is considered only when auto-init is enabled and the operation queue has
                // at least one pending entry.
                if (messaging.isAutoInitEnabled() && topicSync.operationQueue.peek() != null) {
                    boolean syncScheduled;
                    // The flag is read while holding `topicSync`'s monitor, so a second sync is
                    // not started while one is scheduled.
                    synchronized (topicSync) {
                        syncScheduled = topicSync.syncScheduled;
                    }
                    if (!syncScheduled) {
                        topicSync.startSync(0L);
                    }
                }
                break;
            default:
                // `result` must be a `Boolean` here, or the cast throws.
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) result);
                break;
        }
    }

    @Override
    public final double applyCurve(double d) {
        CurveParameters transferParamsR2 = (CurveParameters) this.target;
        double d3 = transferParamsR2.b;
        // Uses the power branch from threshold `e` upward and the linear branch below it; e.g.
        // with a=2, b=1, c=0, d=0.5, e=0.1: input 0.5 gives 0.25 and input 0.05 gives 0.025.
        if (d >= transferParamsR2.e) {
            return Math.pow((d3 * d) + transferParamsR2.c, transferParamsR2.a);
        }
        return d * transferParamsR2.d;
    }
}
