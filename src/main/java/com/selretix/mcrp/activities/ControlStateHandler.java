/*
 * Reacts to each connectivity value it receives for its StreamActivity. A false value shows the
 * offline snackbar. A true value registers the Firebase and YouTube player listeners, but only
 * while the activity's videoIdListener is still null.
 */
package com.selretix.mcrp.activities;

import app.location.MessageDialogs;
import com.google.firebase.database.FirebaseDatabase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be used wherever a one-argument Kotlin function
 * is expected.
 */
public final class ControlStateHandler extends Lambda implements Function1 {
    public final StreamActivity activity;

    public ControlStateHandler(StreamActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing the Boolean throws NullPointerException if a null value is delivered.
        boolean connected = (Boolean) obj;
        StreamActivity activity = this.activity;
        if (!connected) {
            MessageDialogs.instance.showOfflineSnackbar(activity);
        } else if (activity.videoIdListener == null) {
            int noFlags = StreamActivity.NO_FLAGS;
            activity.getClass();
            // The first connected value attaches a StreamVideoIdListener at Control/mcrp and a
            // stream listener; later ones find them attached. Both are kept for removal in onDestroy.
            FirebaseDatabase.getInstance().getReference().child("Control").child("mcrp").addValueEventListener(activity.videoIdListener = new StreamVideoIdListener(activity));
            StreamYouTubeListener streamYouTubeListener = new StreamYouTubeListener(activity);
            activity.abstractYTListener = streamYouTubeListener;
            YouTubePlayerView youTubePlayerView = activity.youTubePlayerView;
            if (youTubePlayerView == null) {
                // The helper always throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                throw null;
            }
            youTubePlayerView.addYouTubePlayerListener(streamYouTubeListener);
        }
        // Unit is the Kotlin no-value result that Function1 must still return.
        return Unit.INSTANCE;
    }
}
