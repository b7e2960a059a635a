/*
 * Hosts a live stream. onCreate checks two layout children and subscribes a ControlStateHandler to
 * a lazily built SessionViewModel. It then creates a YouTubePlayerView in code, puts it in
 * stream_layout, ties it to the activity lifecycle, adds a full-screen listener and turns off the
 * player's automatic initialization. The handler later stores the Firebase and player listeners in
 * this activity's fields. onDestroy reads those fields to remove them together with the
 * full-screen listener. Leaving by back requires two presses within a two-second window.
 */
package com.selretix.mcrp.activities;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.firebase.database.FirebaseDatabase;
import com.selretix.church.R;

import transitions.ActivityTransitions;
import app.location.SessionViewModel;
import kotlin.jvm.functions.Function0;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import screens.StreamBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class StreamActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Built on the first getValue call, which happens in onCreate; later calls return the same
     * SessionViewModel instance.
     */
    public final Lazy viewModel;
    public YouTubePlayerView youTubePlayerView;
    /**
     * True for up to two seconds after a back press; while it is true, the next press leaves the
     * screen.
     */
    public boolean backPressed;
    /**
     * Holds the "press again" toast so the second press can cancel it before finishing.
     */
    public Toast toast1;
    public StreamYouTubeListener abstractYTListener;
    /** The Control/mcrp listener that ControlStateHandler attaches once; removed in onDestroy. */
    public StreamVideoIdListener videoIdListener;
    public String streamName;
    public String youtubeID;
    public StreamFullScreenListener fullScreenListener;
    public StreamBinding binding;

    public StreamActivity() {
        // Supplies the lazy initializer as a zero-argument Kotlin function; super(0) declares that
        // arity.
        final class SessionViewModelProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // This runs only when the lazy value is first read in onCreate. By then the
                // framework has attached the activity, so getApplication has a value, which it
                // would not have during construction.
                Application application = StreamActivity.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new SessionViewModel(application);
            }

            public SessionViewModelProvider() {
                super(0);
            }
        }

        this.viewModel = LazyKt.lazy(new SessionViewModelProvider());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_stream, null, false);
        // Two children are required. missingId always names the one currently being looked up, so
        // the exception at the end reports the failing id.
        int missingId = R.id.stream_layout;
        LinearLayoutCompat streamLayout = (LinearLayoutCompat) ActivityTransitions.findChildViewById(view, R.id.stream_layout);
        if (streamLayout != null) {
            missingId = R.id.stream_progress;
            ProgressBar streamProgress = (ProgressBar) ActivityTransitions.findChildViewById(view, R.id.stream_progress);
            if (streamProgress != null) {
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new StreamBinding(root, streamLayout, streamProgress);
                com.selretix.mcrp.activities.StreamActivity.this.setContentView(root);
                ((SessionViewModel) this.viewModel.getValue()).observe(this, new FunctionObserver(new ControlStateHandler(this)));
                StreamBinding streamBinding = this.binding;
                if (streamBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((ProgressBar) streamBinding.streamProgress).setVisibility(View.VISIBLE);
                    // The player view is created in code with this activity as context, not
                    // inflated from XML, and then added to stream_layout.
                    this.youTubePlayerView = new YouTubePlayerView(this);
                    StreamBinding streamBinding2 = this.binding;
                    if (streamBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((LinearLayoutCompat) streamBinding2.streamLayout).addView((View) this.youTubePlayerView);
                        YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
                        if (youTubePlayerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                            throw null;
                        } else {
                            // The player view is a lifecycle observer, so it follows this
                            // activity's lifecycle events from here on.
                            getLifecycle().addObserver(youTubePlayerView);
                            StreamFullScreenListener fullScreenListener = this.fullScreenListener = new StreamFullScreenListener();
                            youTubePlayerView = this.youTubePlayerView;
                            if (youTubePlayerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                                throw null;
                            } else {
                                youTubePlayerView.addFullscreenListener(fullScreenListener);
                                youTubePlayerView = this.youTubePlayerView;
                                if (youTubePlayerView != null) {
                                    // With automatic initialization off, the player view stays
                                    // uninitialized until initialize is called on it explicitly.
                                    youTubePlayerView.setEnableAutomaticInitialization(false);
                                    try {
                                        // Value 4 is SCREEN_ORIENTATION_SENSOR, so the screen
                                        // rotates with the device. A failure of the request is
                                        // ignored.
                                        com.selretix.mcrp.activities.StreamActivity.this.setRequestedOrientation(4);
                                    }catch (Exception ignored){}
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the two required children is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Firebase listener is removed only if it was attached, which happens once a connected
        // value has reached ControlStateHandler.
        if (videoIdListener != null) {
            FirebaseDatabase.getInstance().getReference().child("Control").child("mcrp").removeEventListener(videoIdListener);
        }
        // If no connected value ever arrived, abstractYTListener is null. The full-screen listener
        // is removed first, then UninitializedPropertyAccessException is thrown, caught below and
        // printed.
        try {
            YouTubePlayerView youTubePlayerView = this.youTubePlayerView;
            if (youTubePlayerView != null) {
                StreamFullScreenListener fullScreenListener = this.fullScreenListener;
                if (fullScreenListener != null) {
                    youTubePlayerView.removeFullscreenListener(fullScreenListener);
                    youTubePlayerView = this.youTubePlayerView;
                    if (youTubePlayerView != null) {
                        StreamYouTubeListener abstractYTListener = this.abstractYTListener;
                        if (abstractYTListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("abstractYTListener");
                            throw null;
                        }

                        youTubePlayerView.removeYouTubePlayerListener(abstractYTListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenListener");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("youTubePlayerView");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Second press inside the window: cancel the hint and leave.
        if (this.backPressed) {
            Toast toast;
            // The loop body runs only when toast1 is null, and then it throws. The first press
            // always sets toast1, so here the loop just reads it.
            for (toast = this.toast1;
                 toast == null; toast = this.toast1) {
                Intrinsics.throwUninitializedPropertyAccessException("toast1");
                throw null;
            }

            toast.cancel();
            this.finish();
            ActivityTransitions.applyExit(this);
            super.onBackPressed();
        } else {
            this.backPressed = true;
            // Duration 1 is Toast.LENGTH_LONG.
            Toast toast = Toast.makeText((Context) this, "Press back again to stop watching", 1);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
            this.toast1 = toast;
            toast.show();
        }

        (new Handler()).postDelayed(() -> this.backPressed = false, 2000L);
    }
}
