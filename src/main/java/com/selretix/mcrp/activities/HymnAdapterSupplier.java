/*
 * Zero-argument factory for LazyKt.lazy. Each invoke builds a new BookAdapter, and the lazy holder
 * keeps only the first one it gets.
 */
package com.selretix.mcrp.activities;

import app.adapters.BookAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HymnAdapterSupplier extends Lambda implements Function0 {
    public static final HymnAdapterSupplier INSTANCE = new HymnAdapterSupplier();

    public HymnAdapterSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BookAdapter();
    }
}
