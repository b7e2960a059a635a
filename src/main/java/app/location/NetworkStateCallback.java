/*
 * Turns network callbacks into boolean values posted to a SessionViewModel. An available network
 * posts true, and a network that is about to be lost or is already lost posts false. Each override
 * runs the base implementation first.
 */
package app.location;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final SessionViewModel listener;

    public NetworkStateCallback(SessionViewModel listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        id.j_2.f("network", network);
        super.onAvailable(network);
        listener.postValue(Boolean.TRUE);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        id.j_2.f("network", network);
        super.onLosing(network, maxMsToLive);
        listener.postValue(Boolean.FALSE);
    }

    @Override
    public void onLost(Network network) {
        id.j_2.f("network", network);
        super.onLost(network);
        listener.postValue(Boolean.FALSE);
    }
}
