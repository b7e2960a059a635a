/*
 * Shows a song from the extras and plays its tune through a SongViewModel. onCreate collects the
 * songID, songType and songNum extras into an array. It observes hymnState to fill the title and
 * text and to bind the play button, then launches HymnLoadContinuation to load the song into the
 * view model. The player is released in onDestroy.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selretix.church.R;

import app.guest.viewmodel.HymnLoadContinuation;
import app.guest.viewmodel.SongViewModel;
import app.ui.click.ActionClickListener;
import base.BaseActivity;
import display.EdgeToEdgeHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows one hymn, canticle or creed, plays its tune and adds it to the favourites. Extras: songID
 * (the text's string resource name, also the tune's asset name), songType (MHB, fMHB, CANT, fanteCAN,
 * creed, fantecreed), songNum, and fave (true when opened from the favourites).
 */
public final class SongActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    private SongViewModel viewModel;

    /**
     * Creates the view model on first use and keeps it, and ViewModelProvider hands back the same
     * SongViewModel for this activity, also after a configuration change.
     */
    public final SongViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SongViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        EdgeToEdgeHelper.apply(this, -1, -1);
        Intent intent = getIntent();
        // The order songID, songType, songNum is the order in which the loader receives them, and
        // a missing extra is a null entry.
        String[] parts = {intent.getStringExtra("songID"), intent.getStringExtra("songType"), intent.getStringExtra("songNum")};
        TextView title = findViewById(R.id.song_title);
        TextView text = findViewById(R.id.song_text);
        View play = findViewById(R.id.song_play_btn);
        View favourite = findViewById(R.id.song_fave_btn);
        // The tune's button is bound to each new state, as it plays the tune of the hymn shown.
        getViewModel().hymnState.observe(this, details -> {
            // For a type of MHB and a number of 12 the title reads "MHB 12".
            title.setText(details.hymnType + " " + details.hymnNumber);
            text.setText(details.hymnSubtitle);
            play.setOnClickListener(new NavigationClickListener(this, 0, details));
        });
        findViewById(R.id.song_stop_btn).setOnClickListener(new MultiActionClickListener2(5, this));
        favourite.setOnClickListener(new ActionClickListener(7, this));
        if (intent.getBooleanExtra("fave", false)) {
            favourite.setVisibility(View.GONE);
        }
        // The view model, the extras array and this activity go to the loader, which runs as a
        // coroutine started at once on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new HymnLoadContinuation(getViewModel(), parts, this, null));
    }

    @Override
    protected final void onDestroy() {
        // The tune stops with the screen.
        getViewModel().releasePlayer();
        super.onDestroy();
    }
}
