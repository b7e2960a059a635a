package com.selretix.mcrp.activities;

import app.adapters.JournalAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-0 function shared as INSTANCE. Each invoke returns a new JournalAdapter, so the caller
 * must keep the one it attaches.
 */
public final class JournalAdapterSupplier extends Lambda implements Function0 {
    public static final JournalAdapterSupplier INSTANCE = new JournalAdapterSupplier();

    public JournalAdapterSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JournalAdapter();
    }
}
