/*
 * A Firebase Realtime Database listener that copies the mcrpytid of a CloudStatus record into
 * StreamActivity.youtubeID each time the record changes.
 */
package com.selretix.mcrp.activities;

import app.model.CloudStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Keeps StreamActivity.youtubeID in step with a cloud CloudStatus record.
 */
public final class StreamVideoIdListener implements ValueEventListener {
    /**
     * The activity whose youtubeID field is written, held for as long as the listener stays
     * registered.
     */
    public final StreamActivity activity;

    @Override
    public final void onCancelled(DatabaseError error) {
        // Errors are ignored, so youtubeID keeps its last value.
        id.j_2.f("p0", error);
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        id.j_2.f("p0", snapshot);
        // A missing record leaves youtubeID unchanged.
        if (snapshot.exists()) {
            Object value = snapshot.getValue(CloudStatus.class);
            // c makes a null result throw before it reaches the cast.
            id.j_2.c(value);
            this.activity.youtubeID = ((CloudStatus) value).getMcrpytid();
        }
    }

    public StreamVideoIdListener(StreamActivity streamActivity) {
        this.activity = streamActivity;
    }
}
