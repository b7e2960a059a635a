package com.selretix.mcrp.activities;

import app.adapters.AnnouncementAdapter;

public final class AnnouncementAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * One shared instance is used.
     */
    public static final AnnouncementAdapterFactory instance = new AnnouncementAdapterFactory();

    public AnnouncementAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new adapter.
        return new AnnouncementAdapter();
    }
}
