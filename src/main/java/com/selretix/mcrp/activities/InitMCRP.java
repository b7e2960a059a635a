package com.selretix.mcrp.activities;

import android.app.Application;
import android.util.Log;

import java.security.KeyStore;

/**
 * Application entry point. Any failure during setup is logged and never thrown.
 */
public final class InitMCRP extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            e9.g_2 firebaseDatabase = e9.g_2.a();

            // enable offline persistence before the database is used anywhere else
            synchronized (firebaseDatabase) {
                // The check and the g() call run under the instance's lock. If c is already set,
                // e9.c_2 is thrown and is logged by the catch below.
                if (firebaseDatabase.c != null) {
                    throw new e9.c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
                }

                firebaseDatabase.b.g();
            }

            Log.e("firebase init", "successful");


        } catch (Exception e) {

            // Concatenating "" turns a null message into the string "null".
            Log.e("firebase init" , e.getMessage() + "");
        }
    }
}
