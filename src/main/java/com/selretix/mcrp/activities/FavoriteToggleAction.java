package com.selretix.mcrp.activities;

import com.selretix.mcrp.data.local.HymnFavDB;

import app.data.HymnFav;
import model.SongDetails;
import app.location.NetworkUtils;
import app.guest.viewmodel.SongViewModel;

/**
 * Stores the shown hymn in the favourites database and republishes the hymn state.
 */
public final class FavoriteToggleAction extends id.k_2 implements hd.a_2 {
    /**
     * Activity whose view model supplies the hymn state and favourites database.
     */
    public final SongActivity activity;

    public FavoriteToggleAction(SongActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        SongActivity songActivity = this.activity;
        NetworkUtils.hideKeyboard(songActivity);
        int songDefault = SongActivity.DEFAULT_VALUE;
        SongViewModel viewModel = songActivity.getViewModel();
        androidx.lifecycle.y_2<SongDetails> hymnState = viewModel.hymnState;
        // hymnState must hold a value. Each of the four reads below is checked for null
        // separately.
        Object forId = hymnState.d();
        id.j_2.c(forId);
        SongDetails detailsForId = (SongDetails) forId;
        Object forType = hymnState.d();
        id.j_2.c(forType);
        SongDetails detailsForType = (SongDetails) forType;
        Object forSubtitle = hymnState.d();
        id.j_2.c(forSubtitle);
        SongDetails detailsForSubtitle = (SongDetails) forSubtitle;
        Object forNumber = hymnState.d();
        id.j_2.c(forNumber);
        SongDetails detailsForNumber = (SongDetails) forNumber;
        String subtitle = detailsForSubtitle.subtitle;
        String number = detailsForNumber.number;
        String hymnId = detailsForId.id;
        String type = detailsForType.type;
        HymnFav hymnFav = new HymnFav(hymnId, subtitle, type, number);
        ((HymnFavDB) viewModel.favDb.getValue()).getHymnDao().insert(hymnFav);
        SongDetails latest = hymnState.d();
        // Setting a copy after the insert makes observers re-read the state. A null value is
        // published as null.
        hymnState.j(latest != null ? SongDetails.copy$default(latest, null, null, null, null, false, false, 31) : null);
        return tc.k_2.a;
    }
}
