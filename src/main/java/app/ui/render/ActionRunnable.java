/*
 * Puts several unrelated deferred actions into one Runnable. The constructor stores a kind number,
 * a target and an argument. run switches on the kind, casts the target and argument to the types
 * that branch expects, and does that single action. Callers must pair each kind with matching
 * target and argument types, or the cast in run throws ClassCastException. Two branches dismiss
 * guest-screen progress dialogs that TaskRunnable creates or dismisses for the same activities.
 */
package app.ui.render;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import app.location.MessageDialogs;

import com.selretix.mcrp.activities.LoginGuestActivity;
import com.selretix.mcrp.activities.RegisterGuestActivity;
import com.selretix.mcrp.activities.RstPwdActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import kotlin.Unit;

import gauges.GaugeCollector;

import kotlin.jvm.internal.Intrinsics;

import logging.PerfLogger;

import metrics.GaugeReading;

import perfconfig.PrefsCache;

import player.PlayerBridge;

import workers.ConstraintTrackingTags;
import workers.ConstraintTrackingWorker;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 7 falls to the default branch, which
     * expects a RegisterGuestActivity target.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0: the target is a ConnectivityFlow and the argument a LongSparseArray, and
                // both go to handleResponses.
                ConnectivityFlow flow = (ConnectivityFlow) this.target;
                ConnectivityFlow.TranslationHelper.handleResponses(flow, (LongSparseArray) this.argument);
                return;
            case 1:
                // Kind 1: the target string names where the violation happened, and the argument
                // is the Violation. The violation is logged at error level and then rethrown, so
                // this branch always ends by throwing.
                String str = (String) this.target;
                Violation violation = (Violation) this.argument;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                throw violation;
            case 2:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Kind 2: inside a block synchronized on worker.D, the worker's future is either
                // completed with a retry result when worker.E is true, or set to follow
                // innerFuture so that it settles when innerFuture does.
                Object obj = worker.D;
                synchronized (obj) {
                    if (worker.E) {
                        SettableFuture<ListenableWorker.Result> futureResult = worker.future;
                        Intrinsics.checkNotNullExpressionValue(futureResult, "future");
                        String tag = ConstraintTrackingTags.TAG;
                        futureResult.set(ListenableWorker.Result.retry());
                    } else {
                        worker.future.setFuture(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 3:
                PrefsCache perfContext = (PrefsCache) this.target;
                Context context = (Context) this.argument;
                // Kind 3: the preferences are opened only once. If they are already set, or the
                // context is null, the field is left unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (perfContext.preferences == null && context != null) {
                    perfContext.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            case 4:
                GaugeCollector collector = (GaugeCollector) this.target;
                // Kind 4: collects one reading using the timer argument. The reading is added to
                // the collector's readings only when collectReading returns non-null.
                xa.i_2 timer = (xa.i_2) this.argument;
                PerfLogger logger = GaugeCollector.logger;
                GaugeReading gaugeData = collector.collectReading(timer);
                if (gaugeData != null) {
                    collector.readings.add(gaugeData);
                }
                return;
            case 5:
                PlayerBridge bridge = (PlayerBridge) this.target;
                PlaybackQuality playbackQuality = (PlaybackQuality) this.argument;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
                // Kind 5: passes the new playback quality to every listener registered on the
                // bridge's owner, with the owner's instance as the player.
                PlayerBridge.Owner bridgeOwner = bridge.owner;
                for (YouTubePlayerListener instanceListener : bridgeOwner.getListeners()) {
                    instanceListener.onPlaybackQualityChange(bridgeOwner.getInstance(), playbackQuality);
                }
                return;
            case 6:
                PlayerBridge errorBridge = (PlayerBridge) this.target;
                PlayerError playerError = (PlayerError) this.argument;
                Intrinsics.checkNotNullParameter(errorBridge, "this$0");
                Intrinsics.checkNotNullParameter(playerError, "$playerError");
                // Kind 6: the same fan-out as kind 5, but the player error is delivered through
                // onError.
                PlayerBridge.Owner errorOwner = errorBridge.owner;
                for (YouTubePlayerListener instanceListener : errorOwner.getListeners()) {
                    instanceListener.onError(errorOwner.getInstance(), playerError);
                }
                return;
            case 7:
                LoginGuestActivity loginGuestActivity = (LoginGuestActivity) this.target;
                String token = (String) this.argument;
                // Kind 7: dismisses the progress dialog that TaskRunnable kind 7 created;
                // checkNotNull throws if it was never created. It then opens RstPwdActivity with
                // the token and a "from" extra of "guest", and finishes the login screen.
                Dialog progressDialog = loginGuestActivity.progressDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.dismiss();
                Intent intent = new Intent(loginGuestActivity, (Class<?>) RstPwdActivity.class)
                        .putExtra("token", token)
                        .putExtra("from", "guest");
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                loginGuestActivity.startActivity(intent);
                loginGuestActivity.finish();
                return;
            default:
                RegisterGuestActivity registerGuestActivity = (RegisterGuestActivity) this.target;
                String msg = (String) this.argument;
                // Default kind: dismisses the registration screen's progress dialog. The argument
                // string is shown as a message with a fixed icon, and null is passed as the last
                // parameter.
                Dialog progressDialog2 = registerGuestActivity.progressDialog;
                Intrinsics.checkNotNull(progressDialog2);
                progressDialog2.dismiss();
                MessageDialogs instance = MessageDialogs.instance;
                instance.showMessage(registerGuestActivity, "🚫", msg, null);
                return;
        }
    }
}
