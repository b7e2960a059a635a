package com.selretix.mcrp.activities;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;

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

            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

            // enable offline persistence before the database is used anywhere else
            // If the instance was already used, DatabaseException is thrown and is logged by the catch below.
            firebaseDatabase.setPersistenceEnabled(true);

            Log.e("firebase init", "successful");


        } catch (Exception e) {

            // Concatenating "" turns a null message into the string "null".
            Log.e("firebase init" , e.getMessage() + "");
        }
    }
}
