/*
 * Listens for the player's full-screen events. On entering, it only checks that fullscreenView is
 * non-null and ignores the exitFullscreen callback; exiting does nothing.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

public final class StreamFullScreenListener implements FullscreenListener {
    @Override
    public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
        Intrinsics.checkNotNullParameter(fullscreenView, "fullscreenView");
    }

    @Override
    public void onExitFullscreen() {
    }
}
