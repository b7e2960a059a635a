/*
 * Saves the hymn currently held in the song view model as a favourite, then republishes that
 * state. invoke reads hymnState four times to get the id, type, subtitle and number, builds a
 * HymnFav, and inserts it through the favourites DAO. It then sets a copy of the latest value back
 * on the LiveData. The reads expect hymnState to hold a value; null is handled only when the copy
 * is made.
 */
package com.selretix.mcrp.activities;

import com.selretix.mcrp.data.local.HymnFavDB;

import app.data.HymnFav;
import app.state.SongDetails;
import app.location.NetworkUtils;
import app.guest.viewmodel.SongViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the shown hymn in the favourites database and republishes the hymn state.
 */
public final class FavoriteToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final SongActivity activity;

    public FavoriteToggleAction(SongActivity activity) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SongActivity songActivity = this.activity;
        NetworkUtils.hideKeyboard(songActivity);
        int songDefault = SongActivity.DEFAULT_VALUE;
        SongViewModel viewModel = songActivity.getViewModel();
        MutableLiveData<SongDetails> hymnState = viewModel.hymnState;
        Object forId = hymnState.getValue();
        id.j_2.c(forId);
        SongDetails detailsForId = (SongDetails) forId;
        Object forType = hymnState.getValue();
        id.j_2.c(forType);
        SongDetails detailsForType = (SongDetails) forType;
        Object forSubtitle = hymnState.getValue();
        id.j_2.c(forSubtitle);
        SongDetails detailsForSubtitle = (SongDetails) forSubtitle;
        Object forNumber = hymnState.getValue();
        id.j_2.c(forNumber);
        SongDetails detailsForNumber = (SongDetails) forNumber;
        String subtitle = detailsForSubtitle.hymnSubtitle;
        String number = detailsForNumber.hymnNumber;
        String hymnId = detailsForId.hymnId;
        String type = detailsForType.hymnType;
        // The constructor order is id, subtitle, type, number, which differs from the order the
        // fields are read above.
        HymnFav hymnFav = new HymnFav(hymnId, subtitle, type, number);
        ((HymnFavDB) viewModel.favDb.getValue()).getHymnDao().insert(hymnFav);
        SongDetails latest = hymnState.getValue();
        // setValue must run on the main thread, so invoke is expected to be called there. A fresh
        // copy gives observers a new object, and a null state stays null.
        hymnState.setValue(latest != null ? SongDetails.copy(latest, null, null, null, null, false, false, 31) : null);
        return Unit.INSTANCE;
    }
}
