/*
 * Exposes the saved hymn favourites as LiveData, taken once from the DAO of
 * HymnFavDB.Companion.getInstance when the view model is built, so observers follow whatever list
 * that DAO publishes.
 */
package app.guest.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.HymnFav;

import com.selretix.mcrp.data.local.HymnFavDB;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HymnFavoritesViewModel extends AndroidViewModel {
    public final LiveData<List<HymnFav>> favorites;

    public HymnFavoritesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.favorites = HymnFavDB.Companion.getInstance(application).getHymnDao().getAll();
    }
}
