package com.selretix.mcrp.activities;

import app.adapters.AnnouncementAdapter;

public final class AdapterFactory extends id.k_2 implements hd.a_2 {
    /**
     * One shared instance is used.
     */
    public static final AdapterFactory instance = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object c() {
        // Each call returns a new adapter.
        return new AnnouncementAdapter();
    }
}
