/*
 * Publishes device locations to LiveData observers as LocationDetails built from String.valueOf of
 * each coordinate. onActive asks the fused provider for the last known location.
 * startLocationUpdates, when called with a location permission granted, registers the shared
 * callback for periodic updates on the main looper. Every location in each result is dispatched in
 * order, and onInactive removes that callback.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class LocationLiveData extends LiveData<LocationDetails> {

    /**
     * High-accuracy request with a 120000 ms interval, built once and shared by all instances.
     */
    public static final LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 120_000L).build();

    public final Context context;
    public final FusedLocationProviderClient fusedClient;
    public final LocationCallback locationCallback;

    public LocationLiveData(Context context) {
        super();
        id.j_2.f("context", context);

        this.context = context;

        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        // Every location in a batch goes through dispatchLocation in turn, so the last one in the
        // batch remains the value.
        locationCallback = new LocationCallback() {
            @Override
            public final void onLocationResult(LocationResult result) {
                id.j_2.f("locationResult", result);
                for (Location location : (List<Location>) result.getLocations())
                    dispatchLocation(LocationLiveData.this, location);
            }
        };
    }

    /**
     * Null locations are dropped and leave the current value unchanged; setValue needs the main
     * thread, which the main-looper callback and a Task success listener added without an executor
     * both provide.
     */
    public static void dispatchLocation(LocationLiveData onUpdate, Location location) {
        if (location != null) {
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());
            onUpdate.setValue(new LocationDetails(lat, lon));
        }
    }

    @Override
    public void onActive() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String simpleName = LocationLiveData.class.getSimpleName();
            Log.e(simpleName, "onActive: permission denied");
        }

        FusedLocationProviderClient client = fusedClient;

        // The task completes asynchronously and can succeed with a null location, which
        // dispatchLocation ignores.
        Task<Location> task = client.getLastLocation();

        // Wraps dispatchLocation as a one-argument function; invoke casts its argument to Location
        // and returns Unit.
        final class LastLocationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            LastLocationHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Location location = (Location) p1;
                dispatchLocation(LocationLiveData.this, location);
                return kotlin.Unit.INSTANCE;
            }
        }

        LastLocationHandler callback = new LastLocationHandler();

        // Only success is handled; a failed lookup dispatches nothing.
        task.addOnSuccessListener(callback::invoke);
    }

    @Override
    public void onInactive() {
        FusedLocationProviderClient client = this.fusedClient;
        LocationCallback locationCallback = this.locationCallback;

        // Removes the listener using the same callback that was given when registering.
        client.removeLocationUpdates(locationCallback);
    }

    public final void startLocationUpdates() {
        // Either fine or coarse permission is enough; with neither, no updates are requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
         && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        FusedLocationProviderClient fusedClient = this.fusedClient;
        LocationRequest request = locationRequest;
        LocationCallback locationCallback = this.locationCallback;
        Looper looper = Looper.getMainLooper();

        // Falls back to the calling thread's looper only if no main looper is returned.
        if (looper == null) {
            looper = Looper.myLooper();
        }

        fusedClient.requestLocationUpdates(request, locationCallback, looper);
    }
}
