package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.w_2;

import c6.o0_2;
import c6.o_2;
import c6.q0_2;
import c6.r0_2;
import c6.v0_2;
import c6.z0_2;

import c7.x;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import v3.n0_2;

import z5.c0_2;

public final class LocationLiveData extends w_2<LocationDetails> {

    /**
     * Asks for updates every 120_000 ms, which is two minutes.
     */
    public static final LocationRequest locationRequest = new LocationRequest.a_2(100, 120_000L).a();

    public final Context context;
    public final t6.e_2 fusedClient;
    public final w6.b_2 locationCallback;

    public LocationLiveData(Context context) {
        super();
        id.j_2.f("context", context);

        this.context = context;
        int clientVersion = w6.c_2.a;

        fusedClient = new t6.e_2(context);
        locationCallback = new w6.b_2() {
            @Override
            public final void a(LocationResult result) {
                id.j_2.f("locationResult", result);
                // One result can carry several locations, and each one is published in order.
                for (Location location : (List<Location>) result.y)
                    dispatchLocation(LocationLiveData.this, location);
            }
        };
    }

    public static void dispatchLocation(LocationLiveData onUpdate, Location location) {
        // Null locations are dropped, so observers only receive real coordinates.
        if (location != null) {
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());
            onUpdate.j(new LocationDetails(lat, lon));
        }
    }

    @Override
    public void f() {
        // This only logs when neither permission is granted. The last-location request below runs
        // either way.
        if (m1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0
         && m1.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            String simpleName = LocationLiveData.class.getSimpleName();
            Log.e(simpleName, "onActive: permission denied");
        }

        b6.d_2 client = fusedClient;

        o_2.a_2 builder = new o_2.a_2();
        builder.a = n0_2.z;
        builder.d = 2414;

        o_2 lastLocationCall = new v0_2(builder, builder.c, builder.b, builder.d);

        x task = client.d(0, lastLocationCall);

        final class LastLocationHandler extends id.k_2 implements hd.l_2 {
            LastLocationHandler() {
                super(1);
            }

            @Override
            public Object n(Object p1) {
                Location location = (Location) p1;
                // The last-known location goes through the same null check, so an empty result
                // publishes nothing.
                dispatchLocation(LocationLiveData.this, location);
                return tc.k_2.a;
            }
        }

        LastLocationHandler callback = new LastLocationHandler();

        task.d(new h0.l_2(7, callback));
    }

    @Override
    public void g() {
        b6.d_2 client = this.fusedClient;
        String simpleName = w6.b_2.class.getSimpleName();
        w6.b_2 locationCallback = this.locationCallback;
        d6.o_2.k(locationCallback, "Listener must not be null");
        d6.o_2.g(simpleName, "Listener type must not be empty");

        // Removes the listener using the same callback and class name that were given when
        // registering.
        client.b(new c6.h_2.a_2<>(simpleName, locationCallback), 2418).g(t6.g_2.y, l8.d_2.L);
    }

    public final void l() {
        // Either the fine or the coarse permission alone is enough to register.
        if (m1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0
         && m1.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }

        t6.e_2 fusedClient = this.fusedClient;
        LocationRequest request = locationRequest;
        w6.b_2 locationCallback = this.locationCallback;
        Looper looper = Looper.getMainLooper();

        // Updates are delivered on the main looper. The current thread's looper is used only if no
        // main looper is returned.
        if (looper == null) {
            looper = Looper.myLooper();
            d6.o_2.k(looper, "invalid null looper");
        }

        String simpleName = w6.b_2.class.getSimpleName();

        d6.o_2.k(locationCallback, "Listener must not be null");
        c6.h_2 listenerHolder = new c6.h_2<>(looper, locationCallback, simpleName);

        t6.d_2 caller = new t6.d_2(fusedClient, listenerHolder);

        c0_2 registerCall = new c0_2(caller, request);

        c6.l_2 builder = new c6.l_2<>();
        builder.a = registerCall;
        builder.b = caller;
        builder.c = listenerHolder;
        builder.d = 2436;

        c6.h_2.a_2 key = listenerHolder.c;

        d6.o_2.k(key, "Key must not be null");

        c6.h_2 holder;
        int methodKey;

        q0_2 registerMethod = new q0_2(builder, holder = builder.c, methodKey = builder.d);

        r0_2 unregisterMethod = new r0_2(builder, key);

        d6.o_2.k(holder.c, "Listener has already been released.");

        c6.d_2 apiManager = fusedClient.j;

        c7.j_2 taskSource = new c7.j_2<>();

        apiManager.e(taskSource, methodKey, fusedClient);

        z0_2 registration = new z0_2(new o0_2(registerMethod, unregisterMethod), taskSource);

        AtomicInteger counter = apiManager.i;

        c6.n0_2 message = new c6.n0_2(registration, counter.get(), fusedClient);

        Handler handler = apiManager.m;

        // Registration is handed off as a message rather than performed on this call.
        handler.sendMessage(handler.obtainMessage(8, message));
    }
}
