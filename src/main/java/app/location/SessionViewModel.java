/*
 * Extends MutableLiveData directly so observers receive connectivity as a Boolean. The platform
 * callback is registered only while at least one observer is active. NetworkStateCallback is given
 * this instance, so it can post each change to it.
 */
package app.location;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the device is online, as LiveData: the current state when it gets its first observer, then
 * every change that the platform's network callback reports.
 */
public final class SessionViewModel extends MutableLiveData<Boolean> {
    private final Application application;
    private final NetworkStateCallback callback = new NetworkStateCallback(this);

    public SessionViewModel(Application application) {
        this.application = application;
    }

    @Override
    protected void onActive() {
        // Seeding here gives a new observer a value even if no network change ever follows.
        setValue(NetworkUtils.isConnected(application));
        manager().registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        manager().unregisterNetworkCallback(callback);
    }

    private ConnectivityManager manager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
