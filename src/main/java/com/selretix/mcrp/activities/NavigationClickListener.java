/*
 * Runs one of two navigation actions on click, picked by the kind code set in the constructor.
 * Kind 0 hides the keyboard in a SongActivity and launches a coroutine on the main dispatcher that
 * runs MediaPlayerInitContinuation with the activity's view model and the song's hymnId. Any other
 * kind starts LentDetailsActivity for a Lent item from a LentAdapter's context. The two stored
 * objects are cast according to kind, so objects of the wrong type throw ClassCastException.
 */
package com.selretix.mcrp.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.adapters.LentAdapter;
import app.model.Lent;
import app.location.NetworkUtils;
import transitions.ActivityTransitions;
import app.state.SongDetails;
import app.guest.viewmodel.SongViewModel;
import app.guest.viewmodel.MediaPlayerInitContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 selects the song branch; every other value selects the lent branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public NavigationClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        int i = this.kind;
        Object argument = this.second;
        Object target = this.first;
        switch (i) {
            case 0:
                SongActivity songActivity = (SongActivity) target;
                SongDetails songDetails = (SongDetails) argument;
                Intrinsics.checkNotNullParameter(songActivity, "");
                // The keyboard is hidden before the coroutine is launched, whatever the coroutine
                // later does.
                NetworkUtils.hideKeyboard(songActivity);
                SongViewModel viewModel = songActivity.getViewModel();
                String songId = songDetails.hymnId;
                // A null hymnId ends the click here with NullPointerException, so no coroutine is
                // launched.
                Intrinsics.checkNotNullParameter(songId, "songID");
                // Each click builds a new main-dispatcher scope and starts the block at once
                // (CoroutineStart.DEFAULT); the trailing null is passed as the block's completion.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaPlayerInitContinuation(viewModel, songActivity, songId, null));
                return;
            default:
                LentAdapter lentAdapter = (LentAdapter) target;
                Lent lent = (Lent) argument;
                Intrinsics.checkNotNullParameter(lentAdapter, "");
                Intrinsics.checkNotNullParameter(lent, "");
                Context context = lentAdapter.context;
                Intent intent = new Intent(context, LentDetailsActivity.class);
                // The day number is stored under key lentDay with the type that getDayNumber
                // returns.
                intent.putExtra("lentDay", lent.getDayNumber());
                context.startActivity(intent);
                // Called after startActivity so the transition applies to the activity just
                // started.
                ActivityTransitions.applyTransition(context);
                return;
        }
    }
}
