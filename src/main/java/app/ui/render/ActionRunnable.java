package app.ui.render;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.location.MessageDialogs;

import com.selretix.mcrp.activities.LoginGuestActivity;
import com.selretix.mcrp.activities.RegisterGuestActivity;
import com.selretix.mcrp.activities.RstPwdActivity;

import concurrent.ListenableFuture;

import core.Unit;

import futures.SettableFuture;

import gauges.GaugeCollector;

import id.Intrinsics;

import listeners.PlayerListener;

import logging.PerfLogger;

import metrics.GaugeReading;

import perfconfig.PrefsCache;

import player.PlaybackQuality;
import player.PlayerBridge;
import player.PlayerError;

import strictmode.FragmentStrictMode;
import strictmode.Violation;

import timing.Timer;

import workers.ConstraintTrackingTags;

/**
 * Runs one action chosen by kind on a target with one argument. Both must be the types that kind
 * casts to. Kinds other than 0 to 7 use the default branch.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, kind, argument, which differs from the field order.
     */
    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectivityFlow flow = (ConnectivityFlow) this.target;
                ConnectivityFlow.TranslationHelper.handleResponses(flow, (LongSparseArray) this.argument);
                return;
            // Logs the violation and then rethrows it, so this kind always ends in an exception.
            case 1:
                String str = (String) this.target;
                Violation violation = (Violation) this.argument;
                FragmentStrictMode.Policy policy = FragmentStrictMode.defaultPolicy;
                Intrinsics.checkNotNullParameter("$violation", violation);
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                throw violation;
            // Holding worker.D makes the E check and the future update one step for any other code
            // that locks D. If E is set, innerFuture is ignored and the result is completed
            // directly. Otherwise the result follows innerFuture.
            case 2:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                Intrinsics.checkNotNullParameter("this$0", worker);
                Intrinsics.checkNotNullParameter("$innerFuture", innerFuture);
                Object obj = worker.D;
                synchronized (obj) {
                    if (worker.E) {
                        SettableFuture<androidx.work.d_2.a_2> futureResult = worker.future;
                        Intrinsics.checkNotNullExpressionValue("future", futureResult);
                        String tag = ConstraintTrackingTags.TAG;
                        futureResult.set(new androidx.work.d_2.a_2.b_2());
                    } else {
                        worker.future.setFuture(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            // Loads preferences at most once. A second call, or a null context, leaves the field
            // as it is. Mode 0 keeps the file private to the app.
            case 3:
                PrefsCache perfContext = (PrefsCache) this.target;
                Context context = (Context) this.argument;
                if (perfContext.preferences == null && context != null) {
                    perfContext.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            // A null reading is dropped rather than stored.
            case 4:
                GaugeCollector collector = (GaugeCollector) this.target;
                Timer timer = (Timer) this.argument;
                PerfLogger logger = GaugeCollector.logger;
                GaugeReading gaugeData = collector.collectReading(timer);
                if (gaugeData != null) {
                    collector.readings.add(gaugeData);
                }
                return;
            // Listeners are notified in turn, so one that throws stops the listeners after it.
            case 5:
                PlayerBridge bridge = (PlayerBridge) this.target;
                PlaybackQuality playbackQuality = (PlaybackQuality) this.argument;
                Intrinsics.checkNotNullParameter("this$0", bridge);
                Intrinsics.checkNotNullParameter("$playbackQuality", playbackQuality);
                PlayerBridge.Owner bridgeOwner = bridge.owner;
                for (PlayerListener instanceListener : bridgeOwner.getListeners()) {
                    instanceListener.onPlaybackQualityChange(bridgeOwner.getInstance(), playbackQuality);
                }
                return;
            // Listeners are notified in turn, so one that throws stops the listeners after it.
            case 6:
                PlayerBridge errorBridge = (PlayerBridge) this.target;
                PlayerError playerError = (PlayerError) this.argument;
                Intrinsics.checkNotNullParameter("this$0", errorBridge);
                Intrinsics.checkNotNullParameter("$playerError", playerError);
                PlayerBridge.Owner errorOwner = errorBridge.owner;
                for (PlayerListener instanceListener : errorOwner.getListeners()) {
                    instanceListener.onError(errorOwner.getInstance(), playerError);
                }
                return;
            // Throws if no progress dialog exists. The dialog is dismissed before leaving, the
            // token and origin "guest" are passed on, and finish removes this screen from the back
            // stack.
            case 7:
                LoginGuestActivity loginGuestActivity = (LoginGuestActivity) this.target;
                String token = (String) this.argument;
                Dialog progressDialog = loginGuestActivity.progressDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.dismiss();
                Intent intent = new Intent(loginGuestActivity, (Class<?>) RstPwdActivity.class)
                        .putExtra("token", token)
                        .putExtra("from", "guest");
                Intrinsics.checkNotNullExpressionValue("putExtra(...)", intent);
                loginGuestActivity.startActivity(intent);
                loginGuestActivity.finish();
                return;
            // Throws if no progress dialog exists. Otherwise it dismisses the dialog, then reports
            // msg through MessageDialogs.
            default:
                RegisterGuestActivity registerGuestActivity = (RegisterGuestActivity) this.target;
                String msg = (String) this.argument;
                Dialog progressDialog2 = registerGuestActivity.progressDialog;
                Intrinsics.checkNotNull(progressDialog2);
                progressDialog2.dismiss();
                MessageDialogs instance = MessageDialogs.instance;
                instance.showMessage(registerGuestActivity, "🚫", msg, null);
                return;
        }
    }
}
