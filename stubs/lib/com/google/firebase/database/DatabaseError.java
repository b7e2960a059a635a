package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-memory
 * tree has no access rules and no network, so no listener of the stand-in is ever cancelled.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
