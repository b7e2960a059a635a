/*
 * Kotlin zero-argument function objects that build adapters on demand: the outer one returns a new
 * ChurchLocationAdapter and the nested one a new AnnouncementAdapter. ChurchesNearActivity passes
 * the outer singleton to a lazy holder, which invokes it on first access.
 */
package com.selretix.mcrp.activities;

import app.adapters.AnnouncementAdapter;
import app.adapters.ChurchLocationAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory instance = new AdapterFactory();

    public AdapterFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChurchLocationAdapter();
    }

    /**
     * Initializer for the dashboard's lazy announcement adapter.
     */
    public static final class AnnouncementAdapterFactory extends Lambda implements Function0 {
        public static final AnnouncementAdapterFactory instance = new AnnouncementAdapterFactory();

        public AnnouncementAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new AnnouncementAdapter();
        }
    }
}
