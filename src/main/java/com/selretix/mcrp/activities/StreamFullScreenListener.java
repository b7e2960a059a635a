package com.selretix.mcrp.activities;

import android.view.View;

import id.Intrinsics;
import rb.FullscreenListener;

/**
 * Entering or leaving fullscreen does nothing beyond the argument check, so the activity layout
 * stays as it is.
 */
public final class StreamFullScreenListener implements FullscreenListener {
    @Override
    public void b(View fullscreenView, ub.i_2.a exitFullscreen) {
        Intrinsics.f("fullscreenView", fullscreenView);
    }

    @Override
    public void a() {
    }
}
