/*
 * Holds the song screen's state: the hymnState LiveData that the hymn-loading and media-player
 * coroutines copy and rewrite, the current MediaPlayer, and a lazily opened favourites database.
 * releasePlayer undoes what the media-player setup stores.
 */
package app.guest.viewmodel;

import android.app.Application;
import android.media.MediaPlayer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.state.SongDetails;

import com.selretix.mcrp.data.local.HymnFavDB;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SongViewModel extends AndroidViewModel {
    public MediaPlayer mediaPlayer;
    public final MutableLiveData<SongDetails> hymnState = new MutableLiveData<>();
    /**
     * Same object as hymnState under a raw type, so writes through either field reach the same
     * observers.
     */
    public final MutableLiveData hymn = hymnState;
    public final Lazy<HymnFavDB> favDb;

    public SongViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // HymnFavDB.Companion.getInstance runs only on the first access to favDb.
        this.favDb = LazyKt.lazy(new Function0<HymnFavDB>() {
            @Override
            public final HymnFavDB invoke() {
                return HymnFavDB.Companion.getInstance(application);
            }
        });
        // Seeding a default SongDetails gives the coroutines a non-null value to copy; without it,
        // each of their updates would write null.
        this.hymn.setValue(new SongDetails());
    }

    /**
     * Does nothing when no player is held. Otherwise it releases the player, clears the field and
     * sets the copy's boolean argument back to false.
     */
    public final void releasePlayer() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
            MutableLiveData<SongDetails> mutableLiveData = this.hymnState;
            SongDetails songDetails = mutableLiveData.getValue();
            mutableLiveData.setValue(songDetails != null ? SongDetails.copy(songDetails, null, null, null, null, false, false, 47) : null);
        }
    }
}
