package com.selretix.mcrp.activities;

import app.model.CloudStatus;

/**
 * Keeps StreamActivity.youtubeID in step with a cloud CloudStatus record.
 */
public final class StreamUserListener implements e9.p_2 {
    public final StreamActivity activity;

    @Override // e9.p_2
    public final void a(e9.b_2 error) {
        // Errors are ignored, so youtubeID keeps its last value.
        id.j_2.f("p0", error);
    }

    @Override // e9.p_2
    public final void b(e9.a_2 snapshot) {
        id.j_2.f("p0", snapshot);
        // A missing record leaves youtubeID unchanged.
        if (snapshot.a()) {
            Object value = snapshot.b(CloudStatus.class);
            id.j_2.c(value);
            this.activity.youtubeID = ((CloudStatus) value).getMcrpytid();
        }
    }

    public StreamUserListener(StreamActivity streamActivity) {
        this.activity = streamActivity;
    }
}
