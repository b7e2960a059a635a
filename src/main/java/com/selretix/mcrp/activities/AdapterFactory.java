package com.selretix.mcrp.activities;

import app.adapters.ChurchLocationAdapter;
import function.NoArgFunction;
import runtime.Lambda;

/**
 * Initializer for the activity's lazy adapter. Each invoke returns a new ChurchLocationAdapter.
 */
public final class AdapterFactory extends Lambda implements NoArgFunction {
    public static final AdapterFactory instance = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChurchLocationAdapter();
    }
}
